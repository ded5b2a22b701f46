/*
 * Assembles a ConfigurationManager from two collaborators, a DBConfigurationReader and a
 * Serializer, each supplied by its own provider. The constructor, create() and newInstance all
 * take them in the same order: reader first, serializer second.
 */
package com.evrinex.data.config.manager;

import com.evrinex.data.common.serializer.Serializer;
import com.evrinex.data.config.cache.DBConfigurationReader;

import di.InstanceProvider;

public final class ConfigurationManager_Factory implements InstanceProvider<ConfigurationManager> {
  private final InstanceProvider<DBConfigurationReader> configurationReaderProvider;

  private final InstanceProvider<Serializer> serializerProvider;

  public ConfigurationManager_Factory(InstanceProvider<DBConfigurationReader> configurationReaderProvider,
      InstanceProvider<Serializer> serializerProvider) {
    this.configurationReaderProvider = configurationReaderProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * Fetches the reader before the serializer; if the providers are DBConfigurationReader_Factory
   * and Serializer_Factory, one call fetches a DBManager, wraps it in a new reader, then builds a
   * new Serializer.
   */
  @Override
  public ConfigurationManager get() {
    return newInstance(configurationReaderProvider.get(), serializerProvider.get());
  }

  public static ConfigurationManager_Factory create(InstanceProvider<DBConfigurationReader> configurationReaderProvider,
      InstanceProvider<Serializer> serializerProvider) {
    return new ConfigurationManager_Factory(configurationReaderProvider, serializerProvider);
  }

  public static ConfigurationManager newInstance(
      DBConfigurationReader configurationReader, Serializer serializer) {
    return new ConfigurationManager(configurationReader, serializer);
  }
}
