package app.core.reward.model;

/** A reward the player claims through {@link app.config3.AppBridge#claimReward(Reward)}. */
public class Reward {
}
