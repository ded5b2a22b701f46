package com.evrinex.evrinex.core.review.view.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import presentation.ReportReviewApi
import presentation.ReportReviewPresenter
import retrofit2.Retrofit

/**
 * Wires the legacy MVP collaborators of the report review screen, the part a Dagger component did
 * before: the presenter on the authorized Retrofit, and the content view sharing it.
 */
object ReportReviewComponent : KoinComponent {

    fun inject(screen: ReportReviewDetailsScreen) {
        val api = get<Retrofit>(named("AuthorizedRetrofit")).create(ReportReviewApi::class.java)
        val presenter = ReportReviewPresenter(api)
        screen.presenter = presenter
        screen.reportView = ReportReviewView(presenter)
    }
}

/**
 * The screen's component; always present once Koin has started.
 */
val ReportReviewDetailsScreen.injector: ReportReviewComponent?
    get() = ReportReviewComponent
