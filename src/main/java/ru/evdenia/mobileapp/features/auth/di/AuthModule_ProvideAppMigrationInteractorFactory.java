/*
 * Supplies an IAppMigrationInteractor from a migrations registry and the legacy-to-hybrid accounts
 * migration use case, both taken from providers stored at construction. Each get() resolves the
 * registry before the use case, calls AuthModule.provideAppMigrationInteractor with them, and
 * throws if that method returns null.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IMigrationsRegistry;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAppMigrationInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IMigrationFromLegacyToHybridAccountsUseCase;

public final class AuthModule_ProvideAppMigrationInteractorFactory implements Factory<IAppMigrationInteractor> {
  private final AuthModule module;
  private final Provider<IMigrationsRegistry> migrationsRegistryProvider;
  private final Provider<IMigrationFromLegacyToHybridAccountsUseCase> migrationFromLegacyToHybridAccountsProvider;

  public AuthModule_ProvideAppMigrationInteractorFactory(AuthModule module, Provider<IMigrationsRegistry> migrationsRegistryProvider, Provider<IMigrationFromLegacyToHybridAccountsUseCase> migrationFromLegacyToHybridAccountsProvider) {
    this.module = module;
    this.migrationsRegistryProvider = migrationsRegistryProvider;
    this.migrationFromLegacyToHybridAccountsProvider = migrationFromLegacyToHybridAccountsProvider;
  }

  @Override
  public IAppMigrationInteractor get() {
    // The registry provider is asked before the migration use-case provider because arguments are
    // evaluated left to right. If the registry provider throws, the use case is never resolved.
    return provideAppMigrationInteractor(module, migrationsRegistryProvider.get(), migrationFromLegacyToHybridAccountsProvider.get());
  }

  public static AuthModule_ProvideAppMigrationInteractorFactory create(AuthModule module, Provider<IMigrationsRegistry> migrationsRegistryProvider, Provider<IMigrationFromLegacyToHybridAccountsUseCase> migrationFromLegacyToHybridAccountsProvider) {
    return new AuthModule_ProvideAppMigrationInteractorFactory(module, migrationsRegistryProvider, migrationFromLegacyToHybridAccountsProvider);
  }

  public static IAppMigrationInteractor provideAppMigrationInteractor(AuthModule instance, IMigrationsRegistry migrationsRegistry, IMigrationFromLegacyToHybridAccountsUseCase migrationFromLegacyToHybridAccounts) {
    // Direct entry for callers that already hold both inputs. The non-null rule on the result is
    // the same as through get().
    return Preconditions.checkNotNullFromProvides(instance.provideAppMigrationInteractor(migrationsRegistry, migrationFromLegacyToHybridAccounts));
  }
}
