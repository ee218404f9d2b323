package ir.ralrenia.android.ui.migration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

import ir.ralrenia.android.repository.MigrationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImportBackupViewModel_Factory implements Factory<ImportBackupViewModel> {
  private final Provider<MigrationRepository> migrationRepositoryProvider;

  public ImportBackupViewModel_Factory(
      Provider<MigrationRepository> migrationRepositoryProvider) {
    this.migrationRepositoryProvider = migrationRepositoryProvider;
  }

  @Override
  public ImportBackupViewModel get() {
    return newInstance(migrationRepositoryProvider.get());
  }

  public static ImportBackupViewModel_Factory create(
      javax.inject.Provider<MigrationRepository> migrationRepositoryProvider) {
    return new ImportBackupViewModel_Factory(Providers.asDaggerProvider(migrationRepositoryProvider));
  }

  public static ImportBackupViewModel_Factory create(
      Provider<MigrationRepository> migrationRepositoryProvider) {
    return new ImportBackupViewModel_Factory(migrationRepositoryProvider);
  }

  public static ImportBackupViewModel newInstance(MigrationRepository migrationRepository) {
    return new ImportBackupViewModel(migrationRepository);
  }
}
