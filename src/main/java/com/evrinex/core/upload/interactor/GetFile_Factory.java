/*
 * Builds GetFile objects from an upload repository, a thread executor and a post-execution thread,
 * each drawn from its own InstanceProvider. The providers are stored at construction. Every get()
 * pulls one value from each provider, in that order, and hands the three to newInstance. Callers
 * that already hold the three objects can call newInstance directly.
 */
package com.evrinex.core.upload.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.upload.repository.UploadRepository;

import di.InstanceProvider;

public final class GetFile_Factory implements InstanceProvider<GetFile> {
  private final InstanceProvider<UploadRepository> uploadRepositoryProvider;

  private final InstanceProvider<ThreadExecutor> threadExecutorProvider;

  private final InstanceProvider<PostExecutionThread> postExecutionThreadProvider;

  public GetFile_Factory(InstanceProvider<UploadRepository> uploadRepositoryProvider,
      InstanceProvider<ThreadExecutor> threadExecutorProvider,
      InstanceProvider<PostExecutionThread> postExecutionThreadProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Providers are asked on each call, not at construction, so a provider that yields new objects
   * gives each GetFile its own.
   */
  @Override
  public GetFile get() {
    return newInstance(uploadRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetFile_Factory create(InstanceProvider<UploadRepository> uploadRepositoryProvider,
      InstanceProvider<ThreadExecutor> threadExecutorProvider,
      InstanceProvider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFile_Factory(uploadRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetFile newInstance(UploadRepository uploadRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetFile(uploadRepository, threadExecutor, postExecutionThread);
  }
}
