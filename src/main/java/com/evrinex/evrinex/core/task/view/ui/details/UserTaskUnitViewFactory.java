/*
 * Builds UserTaskUnitView instances from a context and a configuration manager.
 */
package com.evrinex.evrinex.core.task.view.ui.details;

import android.content.Context;

import com.evrinex.data.config.manager.ConfigurationsManager;

import app.di.InstanceFactory;

public final class UserTaskUnitViewFactory implements InstanceFactory {
    /**
     * Each call returns a new view; nothing is cached or reused.
     */
    public static UserTaskUnitView createUnitView(Context context, ConfigurationsManager configurationManager) {
        return new UserTaskUnitView(context, configurationManager);
    }
}
