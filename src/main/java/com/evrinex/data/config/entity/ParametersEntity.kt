/*
 * Reads the server's flat map of configuration parameters from JSON and turns it into the core
 * Parameters model. ParametersEntity is the Gson target, where each JSON key is a full dotted
 * string bound to one property wrapping a ParameterEntity of String or Boolean. toModel then
 * copies every property into Parameters, converting each through the ParameterEntity conversion. A
 * key missing from the payload ends up as a null field in the model, so the model carries only
 * what the server sent.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.Parameters
import com.google.gson.annotations.SerializedName

data class ParametersEntity(
    @SerializedName("ext.task.default_background")
    val taskDefaultBackground: ParameterEntity<String>? = null,

    @SerializedName("ext.task.advanced_info_units_titles")
    val advancedInfoUnitsTitles: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.task.advanced_info_task_summary")
    val advancedInfoTaskSummary: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.task.hide_unsuccessfull_tasks")
    val unsuccessfulTasksDisabled: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.google.login.enabled")
    val googleSignInEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.facebook.login.enabled")
    val facebookSignInEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.google.registration.enabled")
    val googleRegistrationEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.facebook.registration.enabled")
    val facebookRegistrationEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.facebook.chat_bot.mobile_link")
    val fbChatBotLink: ParameterEntity<String>? = null,

    @SerializedName("ext.sign_up.enabled")
    val signUpFormEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("common.view.user.default_avatar")
    val userDefaultAvatar: ParameterEntity<String>? = null,

    @SerializedName("common.view.community.default_avatar")
    val communityDefaultAvatar: ParameterEntity<String>? = null,

    @SerializedName("core.opportunity_manager.default_contact_avatar")
    val torveFenUserDefaultAvatar: ParameterEntity<String>? = null,

    @SerializedName("common.view.login_page.main_headline.text")
    val loginHeadline: ParameterEntity<String>? = null,

    @SerializedName("common.view.login_page.sub_headline.text")
    val loginSubHeadline: ParameterEntity<String>? = null,

    @SerializedName("common.youtube.hide_recommendation")
    val hideYoutubeRecommendations: ParameterEntity<Boolean>? = null,

    @SerializedName("common.view.login_page.cover")
    val signUpCover: ParameterEntity<String>? = null,

    @SerializedName("common.publisher")
    val publisherName: ParameterEntity<String>? = null,

    @SerializedName("common.view.login_page.show_forgot_password")
    val showForgotPassword: ParameterEntity<Boolean>? = null,

    @SerializedName("common.notifications.company_contact_email")
    val contactEmail: ParameterEntity<String>? = null,

    @SerializedName("feature.opportunity_manager")
    val featureTorveFen: ParameterEntity<Boolean>? = null,

    @SerializedName("mobile.version.android")
    val androidVersion: ParameterEntity<String>? = null,

    @SerializedName("mobile.logo")
    val mobileLogo: ParameterEntity<String>? = null,

    @SerializedName("mobile.rw_login_and_signup.ios")
    val loginFormEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("app.theme.color.primary")
    val colorPrimary: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.secondary")
    val colorSecondary: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.success")
    val colorSuccess: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.success.p100")
    val colorSuccess100: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.success.p200")
    val colorSuccess200: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.success.p600")
    val colorSuccess600: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.warning")
    val colorWarning: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.warning.p100")
    val colorWarning100: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.warning.p200")
    val colorWarning200: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.warning.p600")
    val colorWarning600: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.color.error.p100")
    val colorAppearanceError100: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.error")
    val colorError: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.error.p100")
    val colorError100: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.error.p200")
    val colorError200: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.error.p600")
    val colorError600: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.on.primary")
    val onPrimaryColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.on.secondary")
    val onSecondaryColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.user.header.background")
    val headerBackgroundColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.user.header.items")
    val onHeaderBackgroundColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.logo.on.dark.compact")
    val commonLogoSmall: ParameterEntity<String>? = null,

    @SerializedName("app.theme.assistant.icon")
    val headerLogo: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.menu.background")
    val menuBackgroundColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.menu.items")
    val menuItemsColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.menu.header.background")
    val menuHeaderBackgroundColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.menu.header.logo")
    val menuHeaderLogo: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.secondary.p050")
    val colorSecondaryP050: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.secondary.p100")
    val colorSecondaryP100: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.secondary.p200")
    val colorSecondaryP200: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.secondary.p300")
    val colorSecondaryP300: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.secondary.p400")
    val colorSecondaryP400: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.secondary.p600")
    val colorSecondaryP600: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.secondary.p700")
    val colorSecondaryP700: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.secondary.p800")
    val colorSecondaryP800: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.secondary.p900")
    val colorSecondaryP900: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.brand.color.black")
    val colorBrandBlack: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.color.grey")
    val colorGray: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.color.grey.light")
    val colorGrayLight: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.color.white")
    val colorWhite: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.color.black")
    val colorBlack: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.color.notice")
    val colorNotice: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.popup.header.color")
    val colorPopupHeader: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.popup.header.image")
    val imagePopupHeader: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.service.crm.color")
    val colorCRM: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.service.library.color")
    val colorTorvoVia: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.cover.default.task")
    val defaultTaskCover: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.cover.default.community")
    val defaultCommunityCover: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.cover.default.user")
    val defaultProfileCover: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.cover.contact.page")
    val contactPageCover: ParameterEntity<String>? = null,

    @SerializedName("core.user.show_social_accounts_tab")
    val socialTabsInPreferencesEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("core.security.static_page.rules_and_regulations")
    val rulesAndRegulations: ParameterEntity<String>? = null,

    @SerializedName("core.user.email_consent_enabled")
    val emailConsentEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("yanbal.campaign_calendar.display_current_campaign_info_in_home_page_user_header")
    val showYanbalCalendar: ParameterEntity<Boolean>? = null,

    @SerializedName("app.dl.default_cover.folder")
    val dlCoverFolder: ParameterEntity<String>? = null,

    @SerializedName("app.dl.default_cover.file")
    val dlCoverFile: ParameterEntity<String>? = null
)

/**
 * Builds the model one argument per entity property, passed by name, so the order differs from the
 * declarations without effect. Each safe call turns a missing parameter into a null argument
 * instead of throwing. For example, a payload holding only "app.theme.color.primary" gives a
 * Parameters whose colorPrimary comes from that entry's conversion, while signUpFormEnabled and
 * all the others are null. A new key needs three matching edits: a property here, a field in
 * Parameters, and an argument in this call. Without the argument, the parsed value is dropped
 * silently whenever Parameters gives that field a default.
 */
fun ParametersEntity.toModel(): Parameters {
    // Some argument names differ from the entity's, as with loginSubHeadline going to
    // loginSubheadline, so match the Parameters fields rather than copying the entity property
    // names when editing. Every entity property is forwarded exactly once, and two keys in the
    // same colour family, the appearance error p100 and the theme error p100, stay separate
    // fields. The trailing comma after the last argument is allowed in Kotlin, so lines can be
    // added or reordered without touching their neighbours. No value is checked or changed here:
    // strings and flags reach the model as ParameterEntity's own conversion leaves them.
    return Parameters(
        taskDefaultBackground = this.taskDefaultBackground?.toModel(),
        advancedInfoUnitsTitles = this.advancedInfoUnitsTitles?.toModel(),
        advancedInfoTaskSummary = this.advancedInfoTaskSummary?.toModel(),
        userDefaultAvatar = this.userDefaultAvatar?.toModel(),
        communityDefaultAvatar = this.communityDefaultAvatar?.toModel(),
        torveFenUserDefaultAvatar = this.torveFenUserDefaultAvatar?.toModel(),
        loginHeadline = this.loginHeadline?.toModel(),
        loginSubheadline = this.loginSubHeadline?.toModel(),
        contactEmail = this.contactEmail?.toModel(),
        featureTorveFen = this.featureTorveFen?.toModel(),
        androidVersion = this.androidVersion?.toModel(),
        mobileLogo = this.mobileLogo?.toModel(),
        colorPrimary = this.colorPrimary?.toModel(),
        colorSecondary = this.colorSecondary?.toModel(),
        colorBrandBlack = this.colorBrandBlack?.toModel(),
        colorGray = this.colorGray?.toModel(),
        colorGrayLight = this.colorGrayLight?.toModel(),
        colorWhite = this.colorWhite?.toModel(),
        colorBlack = this.colorBlack?.toModel(),
        colorSuccess = this.colorSuccess?.toModel(),
        colorSuccess100 = this.colorSuccess100?.toModel(),
        colorSuccess200 = this.colorSuccess200?.toModel(),
        colorSuccess600 = this.colorSuccess600?.toModel(),
        colorWarning = this.colorWarning?.toModel(),
        colorWarning100 = this.colorWarning100?.toModel(),
        colorWarning200 = this.colorWarning200?.toModel(),
        colorWarning600 = this.colorWarning600?.toModel(),
        colorNotice = this.colorNotice?.toModel(),
        colorError = this.colorError?.toModel(),
        colorError100 = this.colorError100?.toModel(),
        colorAppearanceError100 = this.colorAppearanceError100?.toModel(),
        colorError200 = this.colorError200?.toModel(),
        colorError600 = this.colorError600?.toModel(),
        colorPopupHeader = this.colorPopupHeader?.toModel(),
        imagePopupHeader = this.imagePopupHeader?.toModel(),
        colorCRM = this.colorCRM?.toModel(),
        colorTorvoVia = this.colorTorvoVia?.toModel(),
        defaultTaskCover = this.defaultTaskCover?.toModel(),
        defaultCommunityCover = this.defaultCommunityCover?.toModel(),
        defaultProfileCover = this.defaultProfileCover?.toModel(),
        googleSignInEnabled = this.googleSignInEnabled?.toModel(),
        facebookSignInEnabled = this.facebookSignInEnabled?.toModel(),
        googleRegistrationEnabled = this.googleRegistrationEnabled?.toModel(),
        facebookRegistrationEnabled = this.facebookRegistrationEnabled?.toModel(),
        socialTabsInPreferencesEnabled = this.socialTabsInPreferencesEnabled?.toModel(),
        unsuccessfulTasksDisabled = this.unsuccessfulTasksDisabled?.toModel(),
        onPrimaryColor = this.onPrimaryColor?.toModel(),
        onSecondaryColor = this.onSecondaryColor?.toModel(),
        headerBackgroundColor = this.headerBackgroundColor?.toModel(),
        onHeaderBackgroundColor = this.onHeaderBackgroundColor?.toModel(),
        contactPageCover = this.contactPageCover?.toModel(),
        colorSecondaryP050 = this.colorSecondaryP050?.toModel(),
        colorSecondaryP100 = this.colorSecondaryP100?.toModel(),
        colorSecondaryP200 = this.colorSecondaryP200?.toModel(),
        colorSecondaryP300 = this.colorSecondaryP300?.toModel(),
        colorSecondaryP400 = this.colorSecondaryP400?.toModel(),
        colorSecondaryP600 = this.colorSecondaryP600?.toModel(),
        colorSecondaryP700 = this.colorSecondaryP700?.toModel(),
        colorSecondaryP800 = this.colorSecondaryP800?.toModel(),
        colorSecondaryP900 = this.colorSecondaryP900?.toModel(),
        loginFormEnabled = this.loginFormEnabled?.toModel(),
        signUpFormEnabled = this.signUpFormEnabled?.toModel(),
        hideYoutubeRecommendations = this.hideYoutubeRecommendations?.toModel(),
        signUpCover = this.signUpCover?.toModel(),
        publisherName = this.publisherName?.toModel(),
        showYanbalCalendar = this.showYanbalCalendar?.toModel(),
        commonLogoSmall = this.commonLogoSmall?.toModel(),
        headerLogo = this.headerLogo?.toModel(),
        fbChatBotLink = this.fbChatBotLink?.toModel(),
        menuBackgroundColor = this.menuBackgroundColor?.toModel(),
        menuItemsColor = this.menuItemsColor?.toModel(),
        menuHeaderBackgroundColor = this.menuHeaderBackgroundColor?.toModel(),
        menuHeaderLogo = this.menuHeaderLogo?.toModel(),
        showForgotPassword = this.showForgotPassword?.toModel(),
        rulesAndRegulations = this.rulesAndRegulations?.toModel(),
        emailConsentEnabled = this.emailConsentEnabled?.toModel(),
        dlCoverFolder = this.dlCoverFolder?.toModel(),
        dlCoverFile = this.dlCoverFile?.toModel(),
    )
}
