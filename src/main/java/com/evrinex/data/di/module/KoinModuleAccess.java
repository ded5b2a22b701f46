package com.evrinex.data.di.module;

import org.koin.core.module.Module;

/** Reads Koin's Module flag that Kotlin sees as internal. */
final class KoinModuleAccess {
  private KoinModuleAccess() {}

  static boolean createdAtStart(Module module) {
    return module.get_createdAtStart();
  }
}
