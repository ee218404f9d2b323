/*
 * Builds and maintains the SQLite schema behind AppDatabase, which has three tables: checks, banks
 * and checkbooks. Each check row and each checkbook row points at a bank by bank_id.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the tables on first open and drops
 * them on a destructive migration. The delegate also turns on foreign keys each time a connection
 * opens and checks that the on-disk schema still matches the expected columns, keys and indices.
 * The three DAO getters each lazily build one implementation that shares this database instance,
 * and clearAllTables empties every table in one transaction and then compacts the file.
 */
package ir.ralrenia.android.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ir.ralrenia.android.data.local.dao.BankDao;
import ir.ralrenia.android.data.local.dao.BankDao_Impl;
import ir.ralrenia.android.data.local.dao.CheckDao;
import ir.ralrenia.android.data.local.dao.CheckDao_Impl;
import ir.ralrenia.android.data.local.dao.CheckbookDao;
import ir.ralrenia.android.data.local.dao.CheckbookDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO is cached here and created on first request by its getter. The field is volatile so a
   * thread that sees a non-null value also sees the fully built object, which the unlocked first
   * check in the getter relies on.
   */
  private volatile BankDao _bankDao;

  private volatile CheckDao _checkDao;

  private volatile CheckbookDao _checkbookDao;

  /**
   * Returns the helper that opens the database file. The delegate below decides what happens on
   * create, open, migration and validation.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built with schema version 1. The first string after it equals the hash that
    // createAllTables writes into room_master_table, and RoomOpenHelper compares the two when it
    // opens a file. If the tables change, both values have to change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // In checks, id autoincrements, and the date, amount and timestamp columns are required
        // REAL values. bank_id references banks.bankID with ON DELETE CASCADE, so deleting a bank
        // deletes its checks, but only while foreign keys are on (see onOpen). checkbook_id has an
        // index but no foreign key, so deleting a checkbook leaves its checks in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `checks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checkUuid` TEXT NOT NULL, `dueDate` REAL NOT NULL, `saveDate` REAL NOT NULL, `amount` REAL NOT NULL, `payTo` TEXT, `phoneNumber` TEXT, `checkNumber` INTEGER NOT NULL, `description` TEXT, `alarmTime` TEXT, `counterparty` TEXT, `type` INTEGER NOT NULL, `status` TEXT NOT NULL, `reminderDay` INTEGER NOT NULL, `changeDate` REAL NOT NULL, `bank_id` INTEGER NOT NULL, `checkbook_id` INTEGER NOT NULL, `checkbook_uuid` TEXT, `bank_uuid` TEXT, `isRegister` INTEGER NOT NULL, `sayadiNumber` TEXT, `nationalCode` TEXT, `check_create_at` REAL NOT NULL, `check_update_at` REAL NOT NULL, FOREIGN KEY(`bank_id`) REFERENCES `banks`(`bankID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // These indexes on the two link columns let lookups by bank or by checkbook avoid reading
        // the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_checks_bank_id` ON `checks` (`bank_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_checks_checkbook_id` ON `checks` (`checkbook_id`)");
        // banks is the parent table: both other tables refer to its bankID. Flags such as
        // isUserBank and isFavorite are stored as required INTEGER columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banks` (`bankID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankUuid` TEXT NOT NULL, `name` TEXT, `logoUrl` TEXT, `isUserBank` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `bank_create_at` REAL NOT NULL, `bank_update_at` REAL NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_banks_bankID` ON `banks` (`bankID`)");
        // checkbooks also links to banks by bank_id with cascade delete. checkNumberStart and
        // check_counts are required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `checkbooks` (`checkbookID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checkbookUuid` TEXT NOT NULL, `title` TEXT, `bank_id` INTEGER NOT NULL, `account_number` TEXT, `bank_branch_name` TEXT, `bank_branch_code` TEXT, `checkNumberStart` INTEGER NOT NULL, `check_counts` INTEGER NOT NULL, `isArchive` INTEGER NOT NULL, `bank_uuid` TEXT, `checkbook_create_at` REAL NOT NULL, `checkbook_update_at` REAL NOT NULL, FOREIGN KEY(`bank_id`) REFERENCES `banks`(`bankID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_checkbooks_bank_id` ON `checkbooks` (`bank_id`)");
        // room_master_table holds one row, with the fixed id 42, whose identity_hash names the
        // schema these statements built. INSERT OR REPLACE keeps it at a single row if these
        // statements run again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14f17d5c886d9a1c93803b0fb9706de9')");
      }

      // Runs on a destructive migration. It drops all three tables and then notifies every
      // registered callback, so callbacks see a database that is already empty. A null callback
      // list simply skips the notices.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `checks`");
        db.execSQL("DROP TABLE IF EXISTS `banks`");
        db.execSQL("DROP TABLE IF EXISTS `checkbooks`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, after createAllTables, on a new file, and forwards to each registered callback
      // in list order.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, in this order: keep the connection in mDatabase, enable foreign keys,
      // set up the invalidation tracker, then notify callbacks. Because of this order, callbacks
      // already run with cascades and change tracking active.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // SQLite starts each connection with foreign keys off. Without this line, the ON DELETE
        // CASCADE clauses above would never fire.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before any migration, this removes the triggers that keep full-text tables in sync. Per
      // the empty shadow table map in createInvalidationTracker, this schema has none.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table as read from the file (columns, foreign keys and indices) with the
      // shape expected here, in the order checks, banks, checkbooks. The first mismatch returns an
      // invalid result naming the table and its model class, with both the expected and found
      // descriptions, and later tables are not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each expected checks column gives its name, SQL type, NOT NULL flag and primary key
        // position; 1 marks id as the key and 0 means not part of it. Nullable text columns such
        // as payTo are the ones passed false, and the map size of 24 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsChecks = new HashMap<String, TableInfo.Column>(24);
        _columnsChecks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("checkUuid", new TableInfo.Column("checkUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("dueDate", new TableInfo.Column("dueDate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("saveDate", new TableInfo.Column("saveDate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("payTo", new TableInfo.Column("payTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("checkNumber", new TableInfo.Column("checkNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("alarmTime", new TableInfo.Column("alarmTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("counterparty", new TableInfo.Column("counterparty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("reminderDay", new TableInfo.Column("reminderDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("changeDate", new TableInfo.Column("changeDate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("bank_id", new TableInfo.Column("bank_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("checkbook_id", new TableInfo.Column("checkbook_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("checkbook_uuid", new TableInfo.Column("checkbook_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("bank_uuid", new TableInfo.Column("bank_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("isRegister", new TableInfo.Column("isRegister", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("sayadiNumber", new TableInfo.Column("sayadiNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("nationalCode", new TableInfo.Column("nationalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("check_create_at", new TableInfo.Column("check_create_at", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecks.put("check_update_at", new TableInfo.Column("check_update_at", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign key takes onDelete before onUpdate, so it reads CASCADE then NO
        // ACTION, matching the CREATE TABLE clause.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecks = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysChecks.add(new TableInfo.ForeignKey("banks", "CASCADE", "NO ACTION", Arrays.asList("bank_id"), Arrays.asList("bankID")));
        final HashSet<TableInfo.Index> _indicesChecks = new HashSet<TableInfo.Index>(2);
        _indicesChecks.add(new TableInfo.Index("index_checks_bank_id", false, Arrays.asList("bank_id"), Arrays.asList("ASC")));
        _indicesChecks.add(new TableInfo.Index("index_checks_checkbook_id", false, Arrays.asList("checkbook_id"), Arrays.asList("ASC")));
        final TableInfo _infoChecks = new TableInfo("checks", _columnsChecks, _foreignKeysChecks, _indicesChecks);
        final TableInfo _existingChecks = TableInfo.read(db, "checks");
        // equals compares the whole table description. A renamed column, a changed type, a lost
        // index or an altered cascade rule all fail here.
        if (!_infoChecks.equals(_existingChecks)) {
          return new RoomOpenHelper.ValidationResult(false, "checks(ir.ralrenia.android.data.local.model.CheckModel).\n"
                  + " Expected:\n" + _infoChecks + "\n"
                  + " Found:\n" + _existingChecks);
        }
        // banks should have eight columns and no foreign keys, with bankID as the only key column.
        final HashMap<String, TableInfo.Column> _columnsBanks = new HashMap<String, TableInfo.Column>(8);
        _columnsBanks.put("bankID", new TableInfo.Column("bankID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanks.put("bankUuid", new TableInfo.Column("bankUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanks.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanks.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanks.put("isUserBank", new TableInfo.Column("isUserBank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanks.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanks.put("bank_create_at", new TableInfo.Column("bank_create_at", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanks.put("bank_update_at", new TableInfo.Column("bank_update_at", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanks = new HashSet<TableInfo.Index>(1);
        _indicesBanks.add(new TableInfo.Index("index_banks_bankID", false, Arrays.asList("bankID"), Arrays.asList("ASC")));
        final TableInfo _infoBanks = new TableInfo("banks", _columnsBanks, _foreignKeysBanks, _indicesBanks);
        final TableInfo _existingBanks = TableInfo.read(db, "banks");
        if (!_infoBanks.equals(_existingBanks)) {
          return new RoomOpenHelper.ValidationResult(false, "banks(ir.ralrenia.android.data.local.model.BankModel).\n"
                  + " Expected:\n" + _infoBanks + "\n"
                  + " Found:\n" + _existingBanks);
        }
        // checkbooks should have thirteen columns and the same cascade link to banks that checks
        // has.
        final HashMap<String, TableInfo.Column> _columnsCheckbooks = new HashMap<String, TableInfo.Column>(13);
        _columnsCheckbooks.put("checkbookID", new TableInfo.Column("checkbookID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckbooks.put("checkbookUuid", new TableInfo.Column("checkbookUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckbooks.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckbooks.put("bank_id", new TableInfo.Column("bank_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckbooks.put("account_number", new TableInfo.Column("account_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckbooks.put("bank_branch_name", new TableInfo.Column("bank_branch_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckbooks.put("bank_branch_code", new TableInfo.Column("bank_branch_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckbooks.put("checkNumberStart", new TableInfo.Column("checkNumberStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckbooks.put("check_counts", new TableInfo.Column("check_counts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckbooks.put("isArchive", new TableInfo.Column("isArchive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckbooks.put("bank_uuid", new TableInfo.Column("bank_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckbooks.put("checkbook_create_at", new TableInfo.Column("checkbook_create_at", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckbooks.put("checkbook_update_at", new TableInfo.Column("checkbook_update_at", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckbooks = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCheckbooks.add(new TableInfo.ForeignKey("banks", "CASCADE", "NO ACTION", Arrays.asList("bank_id"), Arrays.asList("bankID")));
        final HashSet<TableInfo.Index> _indicesCheckbooks = new HashSet<TableInfo.Index>(1);
        _indicesCheckbooks.add(new TableInfo.Index("index_checkbooks_bank_id", false, Arrays.asList("bank_id"), Arrays.asList("ASC")));
        final TableInfo _infoCheckbooks = new TableInfo("checkbooks", _columnsCheckbooks, _foreignKeysCheckbooks, _indicesCheckbooks);
        final TableInfo _existingCheckbooks = TableInfo.read(db, "checkbooks");
        if (!_infoCheckbooks.equals(_existingCheckbooks)) {
          return new RoomOpenHelper.ValidationResult(false, "checkbooks(ir.ralrenia.android.data.local.model.Checkbook).\n"
                  + " Expected:\n" + _infoCheckbooks + "\n"
                  + " Found:\n" + _existingCheckbooks);
        }
        // Reached only when all three tables matched, so the result is valid and carries no
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "14f17d5c886d9a1c93803b0fb9706de9", "cfb513b5a17796a983ec2d5f6ea89446");
    // The configuration carries the context, the file name and the callback above. The factory
    // taken from config then builds the actual helper, so the open behavior above applies
    // whichever factory is supplied.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Change tracking covers the three tables by name. The two empty maps mean there are no shadow
   * tables and no views to watch.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "checks","banks","checkbooks");
  }

  /**
   * Deletes every row from all three tables. It must not run on the main thread, since
   * assertNotMainThread rejects that.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign keys are checked at commit instead of after each statement, so the order of these
      // deletes does not matter.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `checks`");
      _db.execSQL("DELETE FROM `banks`");
      _db.execSQL("DELETE FROM `checkbooks`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction always ends, even if a delete throws; if setTransactionSuccessful was not
      // reached, the deletes roll back.
      super.endTransaction();
      // A full WAL checkpoint moves the freed pages into the main file, and VACUUM then shrinks
      // it. VACUUM is skipped while an outer transaction is still open, because SQLite refuses
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so the
   * base class can check the supplied converters against them.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CheckDao.class, CheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckbookDao.class, CheckbookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BankDao.class, BankDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs exist, so this returns a new empty set.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Ignores the specs map and returns an empty list, since no auto migrations are defined.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Uses double-checked locking. The unlocked read returns the cached DAO on the fast path. On
   * first use the thread locks the database object and checks again, so two racing threads build
   * only one instance, and then stores it.
   */
  @Override
  public CheckDao daoCheck() {
    if (_checkDao != null) {
      return _checkDao;
    } else {
      synchronized(this) {
        if(_checkDao == null) {
          _checkDao = new CheckDao_Impl(this);
        }
        return _checkDao;
      }
    }
  }

  /**
   * Same lazy pattern as daoCheck. All three getters lock on this, so building one DAO briefly
   * blocks the first build of the others.
   */
  @Override
  public CheckbookDao daoCheckbook() {
    if (_checkbookDao != null) {
      return _checkbookDao;
    } else {
      synchronized(this) {
        if(_checkbookDao == null) {
          _checkbookDao = new CheckbookDao_Impl(this);
        }
        return _checkbookDao;
      }
    }
  }

  /**
   * Same pattern for the bank DAO; the instance is bound to this database.
   */
  @Override
  public BankDao daoBank() {
    if (_bankDao != null) {
      return _bankDao;
    } else {
      synchronized(this) {
        if(_bankDao == null) {
          _bankDao = new BankDao_Impl(this);
        }
        return _bankDao;
      }
    }
  }
}
