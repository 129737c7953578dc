package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search;

/**
 * SearchSlotGameActivity hilt 生成注入代码
 */
public interface SearchSlotGameActivity_GeneratedInjector {
    /**
     * generatedComponent() is cast to this type, then it is called once to fill the activity's
     * injected fields.
     */
    void injectActivity(SearchSlotGameActivity searchSlotGameActivity);
}
