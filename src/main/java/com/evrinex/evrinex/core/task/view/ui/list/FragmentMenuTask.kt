/*
 * Renders the home header and feed: a profile header with greeting, avatar, logo and up to three
 * KPI blocks, a featured-communities carousel, a banner widget list and an embedded grouped task
 * page. onViewCreated binds the layout, applies the configured colors, wires click handlers,
 * attaches the child page and starts observing the profile, community, widget and, when enabled,
 * campaign view models. onResume registers a broadcast receiver and reloads the profile without
 * cache. Each profile emission is stored in the profile field, and the greeting and KPI blocks are
 * then built from it. The receiver is unregistered in onPause, and the lifecycle observer handed
 * over by the widget adapter is removed in onDestroy.
 */
package com.evrinex.evrinex.core.task.view.ui.list

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import campaign.CampaignState
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityItem
import com.evrinex.core.profile.refactor.KpiType
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.tag.manager.TagManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.community.view.MenuCommunitiesHostFragment
import com.evrinex.evrinex.core.ncenter.view.NCenterScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.senegence.android.senedots.R
import app.community.featured.FeaturedCommunitiesViewModel
import communityaction.CommunityAction
import communitylist.FeaturedCommunitiesAdapter
import app.binding.HomeHeaderBinding
import imageloading.ImageLoadCallback
import app.navigation2.NavigationRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tags2.TaskGroupedFragment as GroupedPageFragment
import profile.presentation.ProfileViewModel
import app.events.ProfileEvent
import resource.Resource
import app.util.DeepLinkNavigator
import app.util.NotificationPrefs
import util.chatIntent
import util.dpToPx
import util.observe
import util.setClickListener
import util.setShimmerVisible
import util.setStroke
import util.tint
import util.toColorFilter
import util.withAlpha
import widgetlist.WidgetsAdapter
import widget.viewmodel.WidgetsViewModel2
import state.WidgetsUiState
import calendar.CampaignCalendarViewModel
import yanbal.FlavorUtils

/**
 * Inflated from layout_fragment_menu_tasks. All view access goes through binding, which exists
 * only after onViewCreated.
 */
class FragmentMenuTask: BaseScreenFragment2(
    R.layout.layout_fragment_menu_tasks
) {

    override fun isScreenViewPending(): Boolean = ready

    private var ready: Boolean = true

    private lateinit var binding: HomeHeaderBinding
    /**
     * Set only when a ProfileDataReceived event arrives in observeBadges. bindGreeting and
     * updateKpis read it, so they must run after that assignment or the lateinit access throws.
     */
    lateinit var profile: Profile

    /**
     * Holds the observer most recently handed over by the widgets adapter, so onDestroy can detach
     * it from the fragment lifecycle.
     */
    private var lifecycleObserver: LifecycleObserver? = null

    private val taskViewModel: ProfileViewModel by viewModel()
    private val yanbalViewModel: CampaignCalendarViewModel by viewModel()
    private val feedViewModel: WidgetsViewModel2 by viewModel()
    private val communityViewModel: FeaturedCommunitiesViewModel by viewModel()
    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()

    private val currentProfileManager: CurrentProfileManager by inject()
    /**
     * Deep-link navigator; onCommunityClick passes banner URLs to it.
     */
    private val profileStore: DeepLinkNavigator by inject()
    private val navigator: NavigationRouter by inject()

    /**
     * The configuration reference is fetched once on first access and reused afterwards. A null
     * configuration makes parameters null, and every color below then falls back.
     */
    private val configuration by lazy { configurationsManager.configuration }
    private val parameters by lazy { configuration?.config?.parameters }

    /**
     * Uses the configured secondary color when present, otherwise the bundled brand_secondary
     * resource. The fallback covers only a missing value: a present string goes to
     * Color.parseColor, which throws on text it cannot parse. The first read needs an attached
     * context, and onViewCreated provides one.
     */
    private val accentColor by lazy {
        parameters?.colorSecondary?.value?.let(Color::parseColor)
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }
    /**
     * White when no header background is configured.
     */
    private val headerBackgroundColor by lazy {
        parameters?.headerBackgroundColor?.value?.let(Color::parseColor)
            ?: Color.WHITE
    }
    /**
     * Color for text and icons on the header, black by default. onViewCreated also derives the
     * faint block borders and icon filters from it.
     */
    private val onHeaderTextColor by lazy {
        parameters?.onHeaderBackgroundColor?.value?.let(Color::parseColor)
            ?: Color.BLACK
    }
    /**
     * Tint applied to a KPI icon only when its remote image fails to load.
     */
    private val kpiColor by lazy { ContextCompat.getColor(requireContext(), R.color.kpi_color) }
    /**
     * Chat bot URL; a null or blank value hides the chat bot button.
     */
    private val chatBotLink by lazy { parameters?.fbChatBotLink?.value }

    private val badgeRepository :NotificationPrefs by inject()
    private val tagManager: TagManager by inject()

    /**
     * Parallel lists: position i in each names the block, icon and count views of the i-th header
     * KPI, so all three must keep the same length and order.
     */
    private val blockIds = listOf(R.id.first_block, R.id.second_block, R.id.third_block)
    private val iconIds = listOf(R.id.first_icon, R.id.second_icon, R.id.third_icon)
    private val countIds = listOf(R.id.first_count, R.id.second_count, R.id.third_count)


    /**
     * Listens for the new-task broadcast and clears the TagManager cache when notificationUtils is
     * true. It is registered in onResume and unregistered in onPause, so it reacts only while the
     * fragment is resumed.
     */
    private val taskReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "broadcast_event_new_task_available" -> {
                    if (badgeRepository.notificationUtils) {
                        tagManager.clearCache()
                    }
                }
            }
        }
    }


    /**
     * Loading shows the shimmer placeholder. Success submits a mutable copy of the list and hides
     * the whole section when the list is empty. Failure shows the error as a toast. Both Success
     * and Failure end the shimmer.
     */
    private fun renderCommunities(
        state: Resource<List<CommunityItem>>
    ) {
        when (state) {
            Resource.Loading -> setShimmerLoading(true)
            is Resource.Success -> {
                communityAdapter.submitList(state.data.toMutableList())
                binding.featuredCommunities.root.visibility =
                    if (state.data.isNotEmpty()) View.VISIBLE else View.GONE
                setShimmerLoading(false)
            }
            is Resource.Failure -> {
                showToast(state.error)
                setShimmerLoading(false)
            }
        }
    }

    private val widgetsAdapter = WidgetsAdapter()
    /**
     * Banner click handler given to the widgets adapter. The view model records the click with its
     * label first, then the URL goes to the deep-link navigator.
     */
    private val onCommunityClick: (String, String?) -> Unit = { url, label ->
        communityViewModel.onBannerClick(url, label)
        profileStore.navigate(url)
    }
    /**
     * Adapter callback that attaches the observer to this fragment's lifecycle, not the view
     * lifecycle, and remembers it. The field keeps only the latest observer, and that is the one
     * onDestroy removes.
     */
    private val onLifecycleAttached: (LifecycleObserver) -> Unit = {
        lifecycle.addObserver(it)
        lifecycleObserver = it
    }

    /**
     * Open launches the community details screen, Dismiss asks the view model for the next page,
     * and other actions are ignored.
     */
    private val communityAdapter by lazy {
        FeaturedCommunitiesAdapter { action ->
            when (action) {
                is CommunityAction.Open -> openCommunity(action.community)
                CommunityAction.Dismiss -> communityViewModel.loadNextPage()
                else -> Unit
            }
        }
    }

    /**
     * NavController of the activity's evrinex_navigation_parent fragment, resolved on first use.
     * It is null when that fragment is absent and is passed as is to the See all navigation.
     */
    private val navigationHost by lazy {
        requireActivity()
            .supportFragmentManager
            .findFragmentById(R.id.evrinex_navigation_parent)
            ?.findNavController()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the observer added through onLifecycleAttached, if one was given.
        lifecycleObserver?.let(lifecycle::removeObserver)
    }

    override fun onPause() {
        super.onPause()
        // Must mirror the registration in onResume, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        baseActivity.unregisterReceiver(taskReceiver)
    }

    override fun onResume() {
        // Registers before super.onResume. It then reloads the profile for the current locale
        // without cache, so each return to this screen refreshes the header through observeBadges.
        baseActivity.registerReceiver(
            taskReceiver, IntentFilter("broadcast_event_new_task_available"))
        taskViewModel.loadMyProfileNoCache(translationsManager.locale)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must be created before any other setup, since every later step and all observers
        // read views from it.
        binding = HomeHeaderBinding.bind(view)
        // The campaign header appears only in the senedots flavor and only when showYanbalCalendar
        // is true. A missing configuration counts as false.
        if(FlavorUtils.isFlavor("senedots")) {
            val shouldLoadCalendar = configuration?.config?.parameters?.showYanbalCalendar?.value ?: false
            if(shouldLoadCalendar) {
                yanbalViewModel.loadCampaign()

                // Loaded shows the campaign name and the week number computed from the campaign
                // start date. Error is shown as a long toast. Other states leave the views
                // unchanged.
                observe(yanbalViewModel.campaignState(), owner = viewLifecycleOwner) { state ->
                    when(state) {
                        is CampaignState.Loaded -> {
                            val campaign = state.campaign
                            val currentWeek = FlavorUtils.weekNumberOf(campaign.startDate)
                            binding.ynbCampaignName.visibility = View.VISIBLE
                            binding.ynbCampaignWeek.visibility = View.VISIBLE
                            binding.ynbCampaignName.text = campaign.name
                            binding.ynbCampaignWeek.setTranslatedText(
                                R.string.label_company_week_number,
                                currentWeek
                            )
                        }
                        is CampaignState.Error -> Toast.makeText(
                            requireContext(), state.message, Toast.LENGTH_LONG
                        ).show()
                        else -> Unit
                    }
                }
            }
        }
        // The header shimmer runs until the first profile state arrives; observeBadges hides it on
        // any emission, errors included.
        binding.shimmerViewContainer.startShimmer()
        binding.iconSearchContainer.setOnClickListener(::onSearchClick)
        binding.iconNotificationsContainer.setOnClickListener(::onNotificationClick)
        binding.userAvatar.setOnClickListener(::onAvatarClick)
        binding.yanChatBot.setOnClickListener(::onChatBotClick)

        // Shown only when isDefaultFlavor is true for senedots and a non-blank chat bot link is
        // configured. The background is tinted with the accent color.
        binding.yanChatBot.apply {
            val shouldShowChatbot = FlavorUtils.isDefaultFlavor("senedots") && !chatBotLink.isNullOrBlank()
            visibility = if (shouldShowChatbot) View.VISIBLE else View.GONE
            background.tint(accentColor, 0)
        }

        binding.mainHeaderContent.setBackgroundColor(headerBackgroundColor)

        // Each block background is mutated first, so the stroke change stays on this view and does
        // not alter other views sharing the same drawable state. The border is the header text
        // color at 0.08 alpha, one dp thick.
        binding.secondBlock.background.mutate().setStroke(
            borderColor = onHeaderTextColor.withAlpha(0.08f),
            borderThickness = 1.dpToPx
        )
        binding.firstBlock.background.mutate().setStroke(
            borderColor = onHeaderTextColor.withAlpha(0.08f),
            borderThickness = 1.dpToPx
        )
        binding.thirdBlock.background.mutate().setStroke(
            borderColor = onHeaderTextColor.withAlpha(0.08f),
            borderThickness = 1.dpToPx
        )

        // One filter built from the faded header text color is reused for both icon container
        // backgrounds and both icon drawables. Each is mutated for the same reason as the block
        // backgrounds.
        val filter = onHeaderTextColor.withAlpha(0.08f).toColorFilter
        binding.iconNotificationsContainer.background.mutate().colorFilter = filter
        binding.iconSearchContainer.background.mutate().colorFilter = filter
        binding.iconNotifications.drawable.mutate().colorFilter = filter
        binding.iconSearch.drawable.mutate().colorFilter = filter

        binding.helloText.setTextColor(onHeaderTextColor)
        binding.dailyInfoText.setTextColor(onHeaderTextColor)

        binding.logoContainer.background.setStroke(
            borderColor = onHeaderTextColor.withAlpha(0.08f),
            borderThickness = 1.dpToPx
        )

        // See all opens the communities host screen through the router, using the nested
        // NavController found by navigationHost.
        binding.featuredCommunities.seeAll.apply {
            setTranslatedText(R.string.button_see_all, -1)
            setTextColor(accentColor)
            setClickListener {
                navigator.navigateToFragment(
                    MenuCommunitiesHostFragment::class.java,
                    navController = navigationHost
                )
            }
        }

        binding.featuredCommunities.title.setTranslatedText(R.string.label_featured_communities, -1)

        binding.featuredCommunities.rvFeaturedCommunities.adapter = communityAdapter

        // Order here: attach the page, start the profile observer, hook up the banner list, then
        // observe communities, which also requests their first load, and finally request the
        // banner.
        attachPageFragment()
        observeBadges()
        setupCommunityList()
        observeCommunities()
        feedViewModel.getBanner()

    }

    /**
     * Wires the widgets adapter callbacks before the adapter is set on the banner RecyclerView.
     * Only Loaded states are rendered; other states keep whatever list was last submitted.
     */
    private fun setupCommunityList() {
        widgetsAdapter.apply {
            onBannerClicked = onCommunityClick
            onLifecycleReady = onLifecycleAttached
        }
        binding.banner.layoutManager = LinearLayoutManager(requireContext())
        binding.banner.adapter = widgetsAdapter

        observe(feedViewModel.uiState, owner = viewLifecycleOwner) { state ->
            if (state is WidgetsUiState.Loaded) {
                widgetsAdapter.submitList(state.widgets)
            }
        }
    }


    private fun onSearchClick(view: View) {
        startActivity(Intent(requireContext(), GlobalSearchScreen::class.java))
    }

    private fun onNotificationClick(view: View) {
        startActivity(Intent(requireContext(), NCenterScreen::class.java))
    }

    private fun onAvatarClick(view: View) {
        this.openProfile()
    }

    /**
     * The open event is logged even when no link is configured. With a link, the chat intent is
     * started, and a device with no activity to handle it gets a toast instead of a crash.
     */
    private fun onChatBotClick(view: View) {
        yanbalViewModel.logChatBotOpen()
        chatBotLink?.let { link ->
            val intent = chatIntent(link.toUri())
            try {
                startActivity(intent)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    R.string.message_chooser_intent_error,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Passes only the community id, under selected_community_extra_id, to the details screen.
     */
    private fun openCommunity(community: Community) {
        val intent = Intent(
            requireContext(),
            CommunityDetailsActivity::class.java
        ).apply {
            putExtra("selected_community_extra_id", community.id)
        }
        startActivity(intent)
    }

    /**
     * Builds a child-fragment transaction aimed at page_container, with a new grouped page
     * fragment tagged page_grouped.
     */
    private fun attachPageFragment() {
        childFragmentManager
            .beginTransaction()
            .t(
                R.id.page_container,
                GroupedPageFragment(),
                "page_grouped"
            )
            .j()
    }

    /**
     * Started with FLAG_ACTIVITY_NEW_TASK. The user id extra is null when no current user is set.
     * Both the avatar and, in profile-picture mode, the logo lead here.
     */
    private fun openProfile() {
        Intent(requireContext(), ProfileScreen::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("user_id_extra", currentProfileManager.currentUser?.id)
            startActivity(this)
        }
    }

    /**
     * Fills the translated greeting with the profile's full name and accepts either %fullName% or
     * %full_name%; only the first form found is replaced. For example, the template Hi %fullName%!
     * with a null name yields Hi !. An empty result hides the greeting line, and the daily info
     * line is hidden when greetingText is null or empty.
     */
    private fun bindGreeting() {
        var hello = translationsManager.getTranslationValueByKey(R.string.message_greeting_name)
        val greetingText = profile.greetingText
        val name = profile.fullName.orEmpty()

        if (hello.contains("%fullName%")) {
            hello = hello.replace("%fullName%", name)
        } else if (hello.contains("%full_name%")) {
            hello = hello.replace("%full_name%", name)
        }

        binding.helloText.visibility =
            if (hello.isNotEmpty()) View.VISIBLE else View.GONE
        binding.helloText.text = hello

        binding.dailyInfoText.apply {
            visibility =
                if (greetingText?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }
        binding.dailyInfoText.text = profile.greetingText
    }


    /**
     * Needs both headerKpi and an attached view, and returns early otherwise. The container
     * weightSum depends on the KPI count, and any count outside one to three, including zero,
     * hides the whole container.
     */
    private fun updateKpis() {
        val headerKpi = profile.headerKpi ?: return
        val root = view ?: return

        binding.userProfileContainer.visibility = View.VISIBLE

        when (headerKpi.size) {
            1 -> binding.userProgressLayout.weightSum = 1.5f
            2 -> binding.userProgressLayout.weightSum = 0.9f
            3 -> binding.userProgressLayout.weightSum = 0.3f
            else -> binding.userProfileContainer.visibility = View.GONE
        }

        // All blocks are hidden first, so a shorter list after a refresh does not leave old blocks
        // showing; then at most three KPIs are shown. With two KPIs, weightSum becomes 0.9, blocks
        // 0 and 1 show their values, and the third stays hidden.
        blockIds.forEach { id ->
            root.findViewById<RelativeLayout>(id).visibility = View.GONE
        }

        profile.headerKpi?.take(blockIds.size)?.forEachIndexed { index, kpi ->
            val block = root.findViewById<RelativeLayout>(blockIds[index])
            val icon = root.findViewById<ImageView>(iconIds[index])
            val count = root.findViewById<TextView>(countIds[index])

            block?.visibility = View.VISIBLE
            count?.text = kpi.value

            // Loads the remote KPI icon at the icon's layout size. On failure, the callback swaps
            // in a bundled drawable chosen by KPI type.
            loadResizedImageWithCallback(
                kpi.icon,
                icon,
                icon.layoutParams.width,
                icon.layoutParams.height,
                object : ImageLoadCallback {
                    override fun onError(e: Exception) {
                        // Falls back to the bundled icon for the KPI type
                        val currentContext = context ?: return
                        when (kpi.type) {
                            KpiType.KPI_TYPE_POINTS -> {
                                icon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        currentContext,
                                        R.drawable.kpi_points_active
                                    )
                                )
                            }

                            KpiType.KPI_TYPE_BADGE -> {
                                icon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        currentContext,
                                        R.drawable.kpi_achievements_active
                                    )
                                )
                            }

                            KpiType.KPI_TYPE_COMPLETED_TASKS -> {
                                icon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        currentContext,
                                        R.drawable.kpi_tasks_active
                                    )
                                )
                            }

                            else -> Unit
                        }
                        // Applied on every failure. For KPI types without a bundled drawable, the
                        // tint lands on whatever image the view currently holds.
                        icon.setColorFilter(kpiColor)
                    }
                }
            )
        }
    }

    /**
     * Toggles the carousel shimmer, and sets the header row and list to the opposite visibility.
     */
    private fun setShimmerLoading(loading: Boolean) {
        with(binding.featuredCommunities) {
            shimmerViewContainer.root.setShimmerVisible(loading)
            rlFeaturedCommunitiesHeader.visibility = if (loading) View.GONE else View.VISIBLE
            rvFeaturedCommunities.visibility = if (loading) View.GONE else View.VISIBLE
        }
    }

    /**
     * Every emission hides the header shimmer first. ProfileDataReceived stores the profile and
     * rebuilds the header, Error shows a toast, and other events change nothing else.
     */
    private fun observeBadges() {
        observe(taskViewModel.getState(), owner = viewLifecycleOwner) { state ->
            binding.shimmerViewContainer.visibility = View.GONE
            when (state) {
                is ProfileEvent.ProfileDataReceived -> {
                    profile = state.profile

                    // A level color gives the avatar a 3 dp border in that color, parsed with
                    // Color.parseColor.
                    profile.level?.color?.let { color ->
                        Color.parseColor(color).apply {
                            binding.userAvatar.borderWidth = 3.dpToPx
                            binding.userAvatar.borderColor = this
                        }
                    }
                    bindGreeting()
                    if (profile.useProfilePicture){
                        binding.logoImage.setOnClickListener(::onProfilePictureClick)
                    }
                    // In profile-picture mode the logo shows the avatar; otherwise it shows the
                    // configured header logo.
                    val logoUrl = if(profile.useProfilePicture) {
                        profile.avatar
                    } else parameters?.headerLogo?.value

                    loadImage(
                        logoUrl,
                        binding.logoImage,
                        binding.logoImage.layoutParams.width,
                        binding.logoImage.layoutParams.height
                    )
                    // If the avatar fails to load, it falls back to a flat n100 color, but only
                    // while the fragment still has a context.
                    loadResizedImageWithCallback(
                        profile.avatar,
                        binding.userAvatar,
                        binding.userAvatar.layoutParams.width,
                        binding.userAvatar.layoutParams.height,
                        object : ImageLoadCallback {
                            override fun onError(e: Exception) {
                                context?.let { context ->
                                    binding.userAvatar.setImageDrawable(
                                        ColorDrawable(ContextCompat.getColor(context, R.color.n100))
                                    )
                                }
                            }
                        }
                    )
                    // Runs after profile is assigned, which updateKpis requires.
                    updateKpis()
                }
                is ProfileEvent.Error -> Toast.makeText(
                    requireContext(), state.message, Toast.LENGTH_LONG
                ).show()
                else -> Unit
            }
        }
    }

    /**
     * Registers renderCommunities as the view-lifecycle observer of the community state, then
     * requests the first load.
     */
    private fun observeCommunities() {
        observe(communityViewModel.state, owner = viewLifecycleOwner, ::renderCommunities)
        communityViewModel.loadCommunities()
    }

    /**
     * Same destination as onAvatarClick; attached only in profile-picture mode.
     */
    private fun onProfilePictureClick(view: View) {
        openProfile()
    }
}
