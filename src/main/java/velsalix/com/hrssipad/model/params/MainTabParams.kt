package velsalix.com.hrssipad.model.params

/**
 * Colours of the main tab bar, as the web page sends them.
 */
data class MainTabParams(
    val main_tab_selected_text_color: String?,
    val main_tab_default_text_color: String?,
    val main_tab_fab_bg_color: String?
)
