/*
 * Static helpers that write straight into the package-visible fields of a UserTaskUnitView, one
 * dependency per method. They do no checks or ordering, so a later call for the same field
 * replaces the earlier value. A view is usable only once each field it reads has been set this
 * way.
 */
package com.evrinex.evrinex.core.task.view.ui.details;

import app.image.ImageLoader;
import app.navigation.Navigator;
import presenter.TaskPresenter;
import app.util.ApiServiceFactory;
import app.util.FeaturedCommunityBinding;
import helpers.ToolbarWithTitleBinding;

// Assigns the injected dependencies of a UserTaskUnitView.
public final class UserTaskUnitViewAccessor {
    /**
     * Each setter writes directly to the field, so a null argument is stored as is and any failure
     * shows up only when the view uses it.
     */
    public static void setSessionHandler(UserTaskUnitView target, ApiServiceFactory sessionHandler) {
        target.sessionHandler = sessionHandler;
    }
    
    public static void setDataLoader(UserTaskUnitView target, FeaturedCommunityBinding dataLoader) {
        target.dataLoader = dataLoader;
    }
    
    public static void setImageLoader(UserTaskUnitView target, ImageLoader imageLoader) {
        target.imageLoader = imageLoader;
    }
    
    public static void setNavigator(UserTaskUnitView target, Navigator navigator) {
        target.navigator = navigator;
    }
    
    public static void setStateHolder(UserTaskUnitView target, ToolbarWithTitleBinding stateHolder) {
        target.stateHolder = stateHolder;
    }
    
    public static void setTaskPresenter(UserTaskUnitView target, TaskPresenter taskPresenter) {
        target.taskPresenter = taskPresenter;
    }
}
