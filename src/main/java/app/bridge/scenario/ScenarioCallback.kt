package app.bridge.scenario

import app.bridge.core.Logger2
import cn.jpush.android.scenarios.api.JScenarios

/** Logs the scenario events the push SDK reports. */
class ScenarioCallback : JScenarios.CallBack {
    override fun onEvent(event: String) {
        Logger2.logInfo(PushModule.cacheKey, event)
    }
}
