// Stand-in for the Kuaishou ad SDK's reward play-card task state (outside code): the seconds left of the landing
// page's reward task, whether the task is paused and whether it was completed; the play card's width (-1: no card),
// whether its answer is pending and its mode (0 none, 1 app card, 2 app installed, 3 app card after install).
package com.kwad.components.core.playcard;

public final class RewardPlayCardManager {
    private static final RewardPlayCardManager INSTANCE = new RewardPlayCardManager();
    private volatile int remainTime;
    private volatile boolean taskPaused;
    private volatile boolean taskCompleted;
    private volatile int cardWidth;
    private volatile boolean cardPending;
    private volatile int cardMode;

    public static RewardPlayCardManager getInstance() {
        return INSTANCE;
    }

    public boolean isTaskPaused() {
        return taskPaused;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public void setTaskCompleted(boolean completed) {
        taskCompleted = completed;
    }

    public void setCardWidth(int cardWidth) {
        this.cardWidth = cardWidth;
    }

    // A card was given (its page answered with a width).
    public boolean isCardEnabled() {
        return cardWidth > 0;
    }

    // The card's landing task is done.
    public boolean isCardAvailable() {
        return taskCompleted;
    }

    // 1 once the card's landing task is done, else 0.
    public int getCardState() {
        return taskCompleted ? 1 : 0;
    }

    public boolean isCardPending() {
        return cardPending;
    }

    public void setCardPending(boolean pending) {
        cardPending = pending;
    }

    public int getCardMode() {
        return cardMode;
    }

    public void setCardMode(int mode) {
        cardMode = mode;
    }

    public void clear() {
        remainTime = 0;
        taskPaused = false;
        taskCompleted = false;
        cardWidth = 0;
        cardPending = false;
        cardMode = 0;
    }
}
