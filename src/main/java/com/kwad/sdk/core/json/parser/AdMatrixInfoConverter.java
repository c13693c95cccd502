/*
 * Converts between an AdMatrixInfo.AdDataV2 model and a JSON object in both directions. parseJson
 * hands the model to parseAdData, which replaces the template list and every sub-template field
 * with fresh instances. Each sub-template reads its own JSON object. toJson hands the model to
 * buildAdDataJson, which writes the list and each sub-template back under its key into the
 * caller's JSON object or a new one. Keys are produced at call time by StringDecoder.decode or
 * Decryptor.decrypt. Each direction builds its keys with its own calls, so a field that is
 * renamed, added or removed must be changed in both methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protection.strings.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state of its own, so one instance can serve any number of models; all data lives in the
 * AdDataV2 passed in.
 */
public final class AdMatrixInfoConverter
  implements JsonConverter
{
  /**
   * Accepts only AdDataV2 models: the cast throws ClassCastException for any other JsonModel
   * before any field is touched.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseAdData((AdMatrixInfo.AdDataV2)paramJsonModel, paramJSONObject);
  }

  /**
   * Has the same cast requirement as parseJson. The returned object is the one passed in when it
   * is non-null, so the caller's JSON object is changed in place.
   */
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildAdDataJson((AdMatrixInfo.AdDataV2)paramJsonModel, paramJSONObject);
  }

  /**
   * Fills every field of the model from the given object, in a fixed order. Each field always gets
   * a brand-new instance rather than being merged into an existing one, so state from an earlier
   * parse of the same model is dropped, field by field.
   */
  private static void parseAdData(AdMatrixInfo.AdDataV2 paramAdDataV2, JSONObject paramJSONObject)
  {
    // On null input nothing is reset: the model keeps whatever list and sub-templates it already
    // had, unlike a parse of an empty object, which replaces all of them.
    if (paramJSONObject == null)
      return;
    // The list is replaced before the array is read, so a missing or non-array entry still leaves
    // an empty list rather than null. Calling parseJson twice on one model does not append
    // duplicates.
    paramAdDataV2.templateDataList = new ArrayList<>();
    // optJSONArray returns null instead of throwing when the key is absent or holds something
    // other than an array, which the check below relies on.
    JSONArray localJSONArray = paramJSONObject.optJSONArray(StringDecoder.decode(new byte[0], 186));
    if (localJSONArray != null)
    {
      // Walks the array by index. For example, an array of three entries yields three TemplateData
      // items in the same order.
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        AdMatrixInfo.TemplateData localTemplateData = new AdMatrixInfo.TemplateData();
        // optJSONObject yields null for an entry that is not a JSON object. The TemplateData is
        // still created, parsed from that value and added, so the list length always equals the
        // array length.
        JSONObject localJSONObject = localJSONArray.optJSONObject(i);
        localTemplateData.parseJson(localJSONObject);
        paramAdDataV2.templateDataList.add(localTemplateData);
      }
    }
    // From here on each field follows the same pattern: a new instance is assigned, then it parses
    // the sub-object found under its key. optJSONObject passes null when the key is absent or not
    // an object, so an absent key still leaves a non-null instance in the field. What that
    // instance holds then depends on its own parseJson.
    paramAdDataV2.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
    paramAdDataV2.bottomBannerInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 151)));
    paramAdDataV2.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
    paramAdDataV2.actionBarInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 21)));
    paramAdDataV2.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
    paramAdDataV2.aggregationCardInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 37)));
    // Several unrelated fields share BaseMatrixTemplate as their type. Adding one means declaring
    // it on AdDataV2, assigning it here with its key, and writing it in buildAdDataJson.
    paramAdDataV2.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.halfCardInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 88)));
    paramAdDataV2.endCardInfo = new AdMatrixInfo.EndCardInfo();
    paramAdDataV2.endCardInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 240)));
    paramAdDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
    paramAdDataV2.interstitialCardInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 49)));
    paramAdDataV2.feedInfo = new AdMatrixInfo.FeedInfo();
    paramAdDataV2.feedInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 133)));
    paramAdDataV2.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
    paramAdDataV2.feedTKCardInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 49)));
    paramAdDataV2.drawTKCardInfo = new AdMatrixInfo.DrawTKInfo();
    paramAdDataV2.drawTKCardInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 180)));
    // The two ad-union live fields reuse FeedInfo, the same type as feedInfo, but each gets its
    // own instance, so changes to one never show in the others.
    paramAdDataV2.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
    paramAdDataV2.adUnionFeedLiveMediaInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 169)));
    paramAdDataV2.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
    paramAdDataV2.adUnionFeedLiveTemplateInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 127)));
    paramAdDataV2.nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo();
    paramAdDataV2.nativeAdInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 24)));
    paramAdDataV2.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.complianceCardInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 183)));
    paramAdDataV2.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.downloadConfirmCardInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 210)));
    paramAdDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
    paramAdDataV2.splashInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 217)));
    paramAdDataV2.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
    paramAdDataV2.neoVideoInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 153)));
    paramAdDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
    paramAdDataV2.fullScreenInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 95)));
    paramAdDataV2.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.middleTKCardInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 54)));
    paramAdDataV2.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.actionBarTKInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 142)));
    paramAdDataV2.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.topBarTKInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 241)));
    // The splash, top-floor and activity-page templates use dedicated subclasses, so their
    // parseJson may read more than the BaseMatrixTemplate fields around them.
    paramAdDataV2.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
    paramAdDataV2.splashPlayCardTKInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 146)));
    paramAdDataV2.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
    paramAdDataV2.splashEndCardTKInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 148)));
    paramAdDataV2.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
    paramAdDataV2.topFloorTKInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 105)));
    paramAdDataV2.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
    paramAdDataV2.activityMiddlePageInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 177)));
    paramAdDataV2.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
    paramAdDataV2.bannerTKInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 186)));
    paramAdDataV2.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.confirmTKInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 148)));
    paramAdDataV2.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.playendTKInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 74)));
    paramAdDataV2.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.activityTKInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 29)));
    paramAdDataV2.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.neoTKInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 130)));
    // The reward-video and reward-web fields each use their own type. They are still filled
    // unconditionally, so a model parsed from an object without them still has non-null instances.
    paramAdDataV2.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
    paramAdDataV2.rewardVideoInteractInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 92)));
    paramAdDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
    paramAdDataV2.rewardVideoTaskInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 233)));
    paramAdDataV2.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
    paramAdDataV2.rewardWebTaskCloseInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 138)));
    paramAdDataV2.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
    paramAdDataV2.merchantLiveReservationInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 218)));
    paramAdDataV2.pushTKInfo = new AdMatrixInfo.PushTKInfo();
    paramAdDataV2.pushTKInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 120)));
    paramAdDataV2.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.splashActionBarInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 147)));
    paramAdDataV2.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.videoLiveTKInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 102)));
    paramAdDataV2.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
    paramAdDataV2.preLandingPageTKInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 91)));
    paramAdDataV2.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
    paramAdDataV2.installedActivateInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 88)));
    paramAdDataV2.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    paramAdDataV2.videoImageTKInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 48)));
    paramAdDataV2.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
    paramAdDataV2.dynamicAdStyleInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 38)));
    // styleComponentInfo is the last field filled. Any new field belongs in this sequence and in
    // the matching putModel sequence so that a round trip keeps it.
    paramAdDataV2.styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
    paramAdDataV2.styleComponentInfo.parseJson(paramJSONObject.optJSONObject(Decryptor.decrypt(new byte[0], 92)));
  }

  /**
   * Serializes the model into target JSON. It writes fields in the same order parseAdData reads
   * them, and it reads nothing back from the target.
   */
  private static JSONObject buildAdDataJson(AdMatrixInfo.AdDataV2 paramAdDataV2, JSONObject paramJSONObject)
  {
    // The fallback object is created only when the caller supplies none. Existing keys in a
    // supplied object that this method does not write are kept.
    JSONObject localObject = paramJSONObject;
    if (paramJSONObject == null)
      localObject = new JSONObject();
    // The template list goes through putValue because it is a list of models, while every other
    // field is a single model and goes through putModel.
    JsonUtils.putValue(localObject, StringDecoder.decode(new byte[0], 162), paramAdDataV2.templateDataList);
    // The sub-templates are written one by one with putModel under their keys. How a null field is
    // handled is left to JsonUtils.putModel, because parseAdData only guarantees non-null fields
    // after a successful non-null parse.
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 0), paramAdDataV2.bottomBannerInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 194), paramAdDataV2.actionBarInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 153), paramAdDataV2.aggregationCardInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 69), paramAdDataV2.halfCardInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 240), paramAdDataV2.endCardInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 183), paramAdDataV2.interstitialCardInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 110), paramAdDataV2.feedInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 23), paramAdDataV2.feedTKCardInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 139), paramAdDataV2.drawTKCardInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 228), paramAdDataV2.adUnionFeedLiveMediaInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 60), paramAdDataV2.adUnionFeedLiveTemplateInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 189), paramAdDataV2.nativeAdInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 111), paramAdDataV2.complianceCardInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 66), paramAdDataV2.downloadConfirmCardInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 12), paramAdDataV2.splashInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 43), paramAdDataV2.neoVideoInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 214), paramAdDataV2.fullScreenInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 148), paramAdDataV2.middleTKCardInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 198), paramAdDataV2.actionBarTKInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 164), paramAdDataV2.topBarTKInfo);
    // The splash play-card and end-card entries come right after the bar templates here, mirroring
    // their place in the parse sequence.
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 143), paramAdDataV2.splashPlayCardTKInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 152), paramAdDataV2.splashEndCardTKInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 60), paramAdDataV2.topFloorTKInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 203), paramAdDataV2.activityMiddlePageInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 133), paramAdDataV2.bannerTKInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 232), paramAdDataV2.confirmTKInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 178), paramAdDataV2.playendTKInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 218), paramAdDataV2.activityTKInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 40), paramAdDataV2.neoTKInfo);
    // The reward-video interact and task entries keep the same neighbours as in the parse method.
    // This keeps the two lists easy to compare when a field is added.
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 118), paramAdDataV2.rewardVideoInteractInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 94), paramAdDataV2.rewardVideoTaskInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 147), paramAdDataV2.rewardWebTaskCloseInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 223), paramAdDataV2.merchantLiveReservationInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 172), paramAdDataV2.pushTKInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 173), paramAdDataV2.splashActionBarInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 185), paramAdDataV2.videoLiveTKInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 163), paramAdDataV2.preLandingPageTKInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 239), paramAdDataV2.installedActivateInfo);
    JsonUtils.putModel(localObject, StringDecoder.decode(new byte[0], 23), paramAdDataV2.videoImageTKInfo);
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 174), paramAdDataV2.dynamicAdStyleInfo);
    // This is the final write, matching styleComponentInfo's place as the last field parsed.
    JsonUtils.putModel(localObject, Decryptor.decrypt(new byte[0], 44), paramAdDataV2.styleComponentInfo);
    // Returns the same instance that was filled, either the caller's object or the one created
    // above, so calls can be chained or the result discarded.
    return localObject;
  }
}
