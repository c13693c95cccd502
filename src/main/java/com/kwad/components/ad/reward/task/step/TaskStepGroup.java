/*
 * Tracks a reward task made of three steps, load, show and report, each a RewardTask with its own
 * completion flag. The complete methods mark one step and then recompute the group flag, which is
 * set only while all three are complete. checkInstalled completes the show step when the ad's
 * package is installed and clears it otherwise. getTasks and getIncompleteCount cover the load and
 * report steps, while isCompleted checks show and report.
 */
package com.kwad.components.ad.reward.task.step;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.RewardTaskGroupBase;
import com.kwad.components.ad.reward.task.TaskCompletable;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.strings.decode.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TaskStepGroup extends RewardTaskGroupBase {
	private ShowStep showStep;
	/**
	 * Built with the config's task value at construction, so its title and subtitle keep that
	 * number even if the config later changes.
	 */
	private final ReportStep rewardStep;
	private LoadStep loadStep;

	public TaskStepGroup() {
		this.loadStep = new LoadStep();
		this.showStep = new ShowStep();
		this.rewardStep = new ReportStep(RewardConfig.getTaskValue());
	}

	/**
	 * Reads the ad's package name and branches on whether it is installed: installed completes the
	 * show step, not installed resets it.
	 */
	public static void checkInstalled(TaskStepGroup taskGroup, Context context, AdTemplate adTemplate) {
		String adAppPkgName = AdInfoUtils.getAppPackageName(AdTemplateHelper2.getAdInfo(adTemplate));
		if (PackageUtils.isAppInstalled(context, adAppPkgName)) {
			taskGroup.completeShow();
		} else {
			taskGroup.onNotInstalled();
		}
	}

	/**
	 * Runs after every step change, e.g. load and show done with report pending calls
	 * markIncomplete.
	 */
	private void updateCompletion() {
		if (loadStep.isCompleted()
		    && showStep.isCompleted()
		    && rewardStep.isCompleted()) {
			markCompleted();
		} else {
			markIncomplete();
		}
	}

	/**
	 * Undoes a show completion left by an earlier check, then refreshes the group flag.
	 */
	private void onNotInstalled() {
		LogManager.debug(StringDecoder.decode(new byte[]{}, 104),
				Decryptor.decrypt(new byte[]{}, 155));
		showStep.markIncomplete();
		updateCompletion();
	}

	@Override
	public final boolean isCompleted() {
		return showStep.isCompleted() && rewardStep.isCompleted();
	}

	@Override
	public final List<TaskCompletable> getTasks() {
		List<TaskCompletable> steps = new ArrayList<>();
		steps.add(loadStep);
		steps.add(rewardStep);
		return steps;
	}

	@Override
	public final int getIncompleteCount() {
		int count = 0;
		for (TaskCompletable taskCompletable : getTasks()) {
			if (!taskCompletable.isCompleted()) {
				count++;
			}
		}
		return count;
	}

	public final void completeLoad() {
		LogManager.debug(Decryptor.decrypt(new byte[]{}, 78),
				Decryptor.decrypt(new byte[]{}, 252));
		loadStep.markCompleted();
		updateCompletion();
	}

	public final boolean isLoadCompleted() {
		return loadStep.isCompleted();
	}

	public final void completeShow() {
		LogManager.debug(Decryptor.decrypt(new byte[]{}, 51),
				StringDecoder.decode(new byte[]{}, 109));
		showStep.markCompleted();
		updateCompletion();
	}

	public final void completeReward() {
		LogManager.debug(StringDecoder.decode(new byte[]{}, 161),
				StringDecoder.decode(new byte[]{}, 89));
		rewardStep.markCompleted();
		updateCompletion();
	}

	/**
	 * Writes a debug log on every query as well as returning the flag.
	 */
	public final boolean isShowCompleted() {
		LogManager.debug(StringDecoder.decode(new byte[]{}, 92),
				Decryptor.decrypt(new byte[]{}, 176));
		return showStep.isCompleted();
	}

	@Override
	public final void parseJson(@Nullable JSONObject json) {
		try {
			JSONObject loadJsonObj = json.optJSONObject(Decryptor.decrypt(new byte[]{}, 204));
			loadStep.parseJson(loadJsonObj);
			JSONObject rewardJsonObj = json.optJSONObject(StringDecoder.decode(new byte[]{}, 126));
			rewardStep.parseJson(rewardJsonObj);
		} catch (Throwable e) {
		}
	}

	@Override
	public final JSONObject toJson() {
		JSONObject json = new JSONObject();
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 84), loadStep);
		JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 204), showStep);
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 249), rewardStep);
		return json;
	}

	public static final class LoadStep extends RewardTask {

		public LoadStep() {
			this.mTitle = StringDecoder.decode(new byte[]{}, 184);
			this.mSubtitle = StringDecoder.decode(new byte[]{}, 233);
		}
	}

	public static final class ReportStep extends RewardTask {

		/**
		 * The amount is turned into a string and formatted into both the title and subtitle
		 * patterns.
		 */
		public ReportStep(int rewardAmount) {
			this.mTitle = String.format(StringDecoder.decode(new byte[]{}, 147), "" + rewardAmount);
			this.mSubtitle = String.format(Decryptor.decrypt(new byte[]{}, 252), "" + rewardAmount);
		}
	}

	public static final class ShowStep extends RewardTask {

		/**
		 * Only a title is set; mSubtitle keeps whatever RewardTask gives it.
		 */
		public ShowStep() {
			this.mTitle = StringDecoder.decode(new byte[]{}, 196);
		}
	}
}
