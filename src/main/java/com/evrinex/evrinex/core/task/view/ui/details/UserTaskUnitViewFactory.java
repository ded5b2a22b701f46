package com.evrinex.evrinex.core.task.view.ui.details;

import android.content.Context;

import com.evrinex.data.config.manager.ConfigurationManager;

import app.di.InstanceFactory;

public final class UserTaskUnitViewFactory implements InstanceFactory {
    /**
     * Builds a new UserTaskUnitView on each call; nothing is cached or reused.
     */
    public static UserTaskUnitView createUnitView(Context context, ConfigurationManager configurationManager) {
        return new UserTaskUnitView(context, configurationManager);
    }
}
