/*
 * Maps the checks table, and its joins with banks and checkBooks, to Java objects on top of a Room
 * database, implementing CheckDao. Writes go through three entity adapters and one shared DELETE
 * statement, all built once in the constructor; each write method wraps its work in begin,
 * setTransactionSuccessful and end, so an exception rolls the write back. Reads acquire a
 * RoomSQLiteQuery, bind arguments in placeholder order, look up column indexes by name, copy each
 * row into CheckModel, BankModel or Checkbook, then close the cursor and release the statement.
 * Flow methods give a Callable to CoroutinesRoom.createFlow, which reruns it whenever an observed
 * table changes. One StatusConverter instance turns CheckModel.Status into the status text column
 * and back for every read and write.
 */
package ir.ralrenia.android.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.ralrenia.android.data.local.converter.StatusConverter;
import ir.ralrenia.android.data.local.model.BankModel;
import ir.ralrenia.android.data.local.model.CheckModel;
import ir.ralrenia.android.data.local.model.Checkbook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every query below looks up check columns by the names used in the insert statement (id,
 * checkUuid, dueDate and so on), and most use getColumnIndexOrThrow. Renaming a column in the
 * entity without changing these strings makes those reads throw IllegalArgumentException when they
 * run, not when the class loads. Only customQuery and getAllCheckAndBankInCustomQueryWithFlow
 * tolerate missing columns.
 */
public final class CheckDao_Impl implements CheckDao {
  /**
   * The single database behind every adapter, shared statement and query in this class. It also
   * opens and closes the transactions around writes. It also tracks table invalidation, which
   * tells the Flow methods when to rerun their queries.
   */
  private final RoomDatabase __db;

  /**
   * Shared by both directions of the status mapping. fromStatus produces the text bound at
   * parameter 13 of insert and update, and toStatus rebuilds CheckModel.Status from the stored
   * text on every read. Because the instance is created here and not supplied from outside,
   * getRequiredConverters can report an empty list.
   */
  private final StatusConverter statusConverter = new StatusConverter();

  /**
   * Insert adapter used by add and addAll. It extends Room's shared statement, so the compiled
   * INSERT is reused across calls instead of being prepared again for each entity.
   */
  private final EntityInsertionAdapter<CheckModel> __insertionAdapterOfCheckModel;

  /**
   * Delete adapter that locates a row only by its primary key. Every other field of the passed
   * CheckModel is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<CheckModel> __deletionAdapterOfCheckModel;

  /**
   * Update adapter that rewrites all 24 columns of the row whose id matches. It is used by update
   * and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<CheckModel> __updateAdapterOfCheckModel;

  /**
   * Reusable DELETE with no WHERE clause, used only by deleteAll. It is acquired and released
   * around each call so that concurrent callers do not share a half-used statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapters and the shared statement. No SQL is compiled or run here; each
   * createQuery string is compiled when its statement is first acquired by a write method.
   */
  public CheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter keeps two things in step: the column list in createQuery and the bind
    // positions 1 to 24 in bind. Adding a column means editing both, or values shift into the
    // wrong columns.
    this.__insertionAdapterOfCheckModel = new EntityInsertionAdapter<CheckModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign the next rowid for
        // the integer primary key. For example, a CheckModel with id 0 gets a fresh id such as 15,
        // while one with id 7 is stored as 7. OR ABORT makes a duplicate id throw instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `checks` (`id`,`checkUuid`,`dueDate`,`saveDate`,`amount`,`payTo`,`phoneNumber`,`checkNumber`,`description`,`alarmTime`,`counterparty`,`type`,`status`,`reminderDay`,`changeDate`,`bank_id`,`checkbook_id`,`checkbook_uuid`,`bank_uuid`,`isRegister`,`sayadiNumber`,`nationalCode`,`check_create_at`,`check_update_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity with the compiled statement. Positions must match the order of the
      // column list above, counting from 1.
      @Override
      protected void bind(SupportSQLiteStatement stmt, CheckModel value) {
        // The raw id is bound here, and the nullif in the SQL, not Java code, decides whether it
        // is kept or replaced by an auto-assigned key.
        stmt.bindLong(1, value.getId());
        // checkUuid has no null branch, unlike payTo and the other optional text columns. The
        // adapter treats it as always present.
        stmt.bindString(2, value.getCheckUuid());
        // dueDate and saveDate are stored as REAL. The date-range queries later bind long
        // parameters against dueDate, and SQLite compares the two numerically, so 1700000000
        // matches 1700000000.0.
        stmt.bindDouble(3, value.getDueDate());
        stmt.bindDouble(4, value.getSaveDate());
        // The amount is bound as a double. The SUM queries further down read it back through
        // getLong, which drops any fractional part of the total.
        stmt.bindDouble(5, value.getAmount());
        // Each nullable text field follows this pattern: bindNull for a Java null, bindString
        // otherwise. The reads below mirror it with an isNull check, so null round-trips as null
        // and is never stored as empty text.
        if (value.getPayTo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPayTo());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        // The check number is bound as an integer. isRepeatedCheckNumber later searches this same
        // column by exact value.
        stmt.bindLong(8, value.getCheckNumber());
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getAlarmTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlarmTime());
        }
        if (value.getCounterparty() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCounterparty());
        }
        // type is stored as a plain integer. getSumAmount and the other SUM queries filter on it
        // with type=?.
        stmt.bindLong(12, value.getType());
        // The enum is stored as the text returned by fromStatus. The filtering queries take a
        // statusName string, so callers must pass text in the same form this converter writes, or
        // nothing matches.
        final String _tmp = statusConverter.fromStatus(value.getStatus());
        // Bound with bindString and no null branch, so the converter must return text for every
        // status the model can hold.
        stmt.bindString(13, _tmp);
        // reminderDay, bank_id and checkbook_id are bound as integers. bank_id is the key that the
        // INNER JOIN queries match against banks.bankID.
        stmt.bindLong(14, value.getReminderDay());
        stmt.bindDouble(15, value.getChangeDate());
        // A bank_id with no matching banks row still inserts, since nothing here checks it. Such a
        // check then disappears from every INNER JOIN query while still showing in getAll.
        stmt.bindLong(16, value.getBank_id());
        stmt.bindLong(17, value.getCheckbook_id());
        // checkbook_uuid and bank_uuid are the text references looked up later by
        // findCheckbookByUuid and findBankByUuid. They may be null, and the reads restore null.
        if (value.getCheckbook_uuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCheckbook_uuid());
        }
        if (value.getBank_uuid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBank_uuid());
        }
        // The boolean is stored as 1 or 0. The reads turn it back with != 0, so any nonzero stored
        // value also counts as true.
        final int _tmp_1 = value.isRegister() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        if (value.getSayadiNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSayadiNumber());
        }
        if (value.getNationalCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNationalCode());
        }
        // Positions 23 and 24 fill check_create_at and check_update_at, the last two columns of
        // the list. They are named with a check_ prefix so that in joined rows they do not collide
        // with the bank_create_at and bank_update_at columns of banks.
        stmt.bindDouble(23, value.getCreateAt());
        stmt.bindDouble(24, value.getUpdateAt());
      }
    };
    // Only the primary key is bound, so passing a CheckModel built with just the right id is
    // enough to delete the row.
    this.__deletionAdapterOfCheckModel = new EntityDeletionOrUpdateAdapter<CheckModel>(__db) {
      @Override
      protected String createQuery() {
        // A CheckModel whose id matches no row deletes nothing and raises no error. For example, a
        // model still holding id 0 matches nothing, because inserts through nullif never store 0
        // as an id.
        return "DELETE FROM `checks` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CheckModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT throws on a constraint violation, and the surrounding transaction in update
    // or updateAll then rolls back.
    this.__updateAdapterOfCheckModel = new EntityDeletionOrUpdateAdapter<CheckModel>(__db) {
      @Override
      protected String createQuery() {
        // The SET list includes id itself. The WHERE clause uses a separately bound copy of the
        // id, which is why the statement has 25 parameters instead of 24.
        return "UPDATE OR ABORT `checks` SET `id` = ?,`checkUuid` = ?,`dueDate` = ?,`saveDate` = ?,`amount` = ?,`payTo` = ?,`phoneNumber` = ?,`checkNumber` = ?,`description` = ?,`alarmTime` = ?,`counterparty` = ?,`type` = ?,`status` = ?,`reminderDay` = ?,`changeDate` = ?,`bank_id` = ?,`checkbook_id` = ?,`checkbook_uuid` = ?,`bank_uuid` = ?,`isRegister` = ?,`sayadiNumber` = ?,`nationalCode` = ?,`check_create_at` = ?,`check_update_at` = ? WHERE `id` = ?";
      }

      // Bind positions 1 to 24 repeat the insert adapter's mapping exactly. Position 25 feeds the
      // WHERE clause.
      @Override
      protected void bind(SupportSQLiteStatement stmt, CheckModel value) {
        // Position 1 writes the id column. Because position 25 binds the same getter value, the
        // key stays what it was, and the row is only located by it.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getCheckUuid());
        stmt.bindDouble(3, value.getDueDate());
        stmt.bindDouble(4, value.getSaveDate());
        stmt.bindDouble(5, value.getAmount());
        if (value.getPayTo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPayTo());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        stmt.bindLong(8, value.getCheckNumber());
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getAlarmTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlarmTime());
        }
        if (value.getCounterparty() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCounterparty());
        }
        stmt.bindLong(12, value.getType());
        // The update writes status through the same fromStatus mapping as the insert, so a changed
        // status is stored in the same text form the filters compare against.
        final String _tmp = statusConverter.fromStatus(value.getStatus());
        stmt.bindString(13, _tmp);
        stmt.bindLong(14, value.getReminderDay());
        stmt.bindDouble(15, value.getChangeDate());
        stmt.bindLong(16, value.getBank_id());
        stmt.bindLong(17, value.getCheckbook_id());
        if (value.getCheckbook_uuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCheckbook_uuid());
        }
        if (value.getBank_uuid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBank_uuid());
        }
        final int _tmp_1 = value.isRegister() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        if (value.getSayadiNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSayadiNumber());
        }
        if (value.getNationalCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNationalCode());
        }
        stmt.bindDouble(23, value.getCreateAt());
        stmt.bindDouble(24, value.getUpdateAt());
        // This is the WHERE id = ? parameter. If the id here matches no row, the update silently
        // changes nothing.
        stmt.bindLong(25, value.getId());
      }
    };
    // Room's shared-statement wrapper hands out one compiled statement at a time. acquire and
    // release in deleteAll bracket each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The DELETE has no WHERE clause, so every check row goes. Banks and checkbooks are
        // untouched by it.
        final String _query = "Delete from checks";
        return _query;
      }
    };
  }

  /**
   * Inserts one check inside its own transaction and returns the row id that SQLite assigned or
   * kept. For example, an entity with id 0 comes back with its new key, say 42, which the caller
   * can copy into the model for later update or delete calls.
   */
  @Override
  public long add(final CheckModel check) {
    // Throws if called on a coroutine that holds a suspending transaction. Blocking writes here
    // must not run inside such a transaction.
    __db.assertNotSuspendingTransaction();
    // Begin, setTransactionSuccessful and end must stay in this order. end commits only if
    // setTransactionSuccessful ran, so an exception from the insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      // Runs the INSERT OR ABORT built in the constructor. A duplicate explicit id throws here
      // before setTransactionSuccessful runs.
      long _result = __insertionAdapterOfCheckModel.insertAndReturnId(check);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is always closed. Without this, a
      // failed insert would leave the connection inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Inserts all entities in one transaction. If any one of them conflicts, the whole list is
   * rolled back, not just the failing entry. An empty list begins and commits a transaction that
   * writes nothing.
   */
  @Override
  public void addAll(final List<CheckModel> checkModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list and reuses one compiled statement, binding each entity in
      // turn. It does not collect the generated ids.
      __insertionAdapterOfCheckModel.insert(checkModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals check.getId(). The number of deleted rows is discarded, so a
   * missing row cannot be told apart from a deleted one.
   */
  @Override
  public void delete(final CheckModel check) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE once. The affected-row count it returns is
      // dropped here.
      __deletionAdapterOfCheckModel.handle(check);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row with the same id. If no such row exists, nothing happens
   * and no exception is raised.
   */
  @Override
  public void update(final CheckModel check) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, as in delete.
      __updateAdapterOfCheckModel.handle(check);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies updates for each element in list order, all within one transaction. A constraint
   * failure on any element rolls back the earlier ones too.
   */
  @Override
  public void updateAll(final List<CheckModel> dbChecks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reuses the update statement, rebinding all 25 parameters for each
      // CheckModel.
      __updateAdapterOfCheckModel.handleMultiple(dbChecks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the checks table in a transaction, using the shared statement acquired from the pool.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. The outer finally then releases it
    // even if beginTransaction itself throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which this method does not pass
        // on to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement lets the next deleteAll reuse the compiled SQL. Skipping this
      // would leave the shared statement marked as in use, so later callers would have to compile
      // a fresh one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Loads every check with no filter or ordering, so the list follows whatever order SQLite scans
   * the table in.
   */
  @Override
  public List<CheckModel> getAll() {
    final String _sql = "SELECT * FROM checks";
    // Queries come from Room's pool of statements. The second argument is the number of
    // placeholders, here 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking read inside a suspending transaction on the same
    // coroutine.
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask DBUtil not to copy the cursor into memory first and give no
    // cancellation signal. Rows are therefore read straight from the cursor window.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. A column missing from the
      // schema throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUuid");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTo");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, "counterparty");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDay");
      final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_id");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_uuid");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister");
      final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sayadiNumber");
      final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_update_at");
      // getCount sizes the list up front, so adding rows never triggers a regrow.
      final List<CheckModel> _result = new ArrayList<CheckModel>(_cursor.getCount());
      // The cursor starts before the first row. moveToNext therefore visits every row and returns
      // false at the end, and on an empty table the loop never runs and an empty list is returned.
      while (_cursor.moveToNext()) {
        final CheckModel _item;
        final int _tmpId;
        // The id, the check number and the other integer-like columns are read with getInt and
        // have no isNull check. The schema is expected to keep them non-null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCheckUuid;
        // checkUuid is read without an isNull check, matching the insert side, which always binds
        // it as text.
        _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
        final double _tmpDueDate;
        _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
        final double _tmpSaveDate;
        _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpPayTo;
        // Nullable text columns check isNull first so that a stored NULL becomes Java null
        // explicitly.
        if (_cursor.isNull(_cursorIndexOfPayTo)) {
          _tmpPayTo = null;
        } else {
          _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final int _tmpCheckNumber;
        _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpAlarmTime;
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _tmpAlarmTime = null;
        } else {
          _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
        }
        final String _tmpCounterparty;
        if (_cursor.isNull(_cursorIndexOfCounterparty)) {
          _tmpCounterparty = null;
        } else {
          _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final CheckModel.Status _tmpStatus;
        final String _tmp;
        // The status text is passed to toStatus even when the column holds NULL. What the
        // converter does with that is up to its own code.
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = statusConverter.toStatus(_tmp);
        final int _tmpReminderDay;
        _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
        final double _tmpChangeDate;
        _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final int _tmpCheckbook_id;
        _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
        final String _tmpCheckbook_uuid;
        if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
          _tmpCheckbook_uuid = null;
        } else {
          _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        }
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final boolean _tmpIsRegister;
        final int _tmp_1;
        // The stored integer becomes a boolean with != 0, so 1, or any other nonzero value, reads
        // as true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegister);
        _tmpIsRegister = _tmp_1 != 0;
        final String _tmpSayadiNumber;
        if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
          _tmpSayadiNumber = null;
        } else {
          _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
        }
        final String _tmpNationalCode;
        if (_cursor.isNull(_cursorIndexOfNationalCode)) {
          _tmpNationalCode = null;
        } else {
          _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        // Arguments follow the CheckModel constructor's parameter order, which matches the column
        // order of the insert list. Swapping two same-typed fields here would compile but corrupt
        // the data silently.
        _item = new CheckModel(_tmpId,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt,_tmpUpdateAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both happen even when a
      // row read throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a check by comparing payTo with LIKE. Only the first matching row is turned into a
   * model; null comes back when nothing matches.
   */
  @Override
  public CheckModel findByName(final String name) {
    // The name is bound as the whole LIKE pattern with no wildcards added. Without % or _ from the
    // caller, this is an exact match, and for ASCII letters SQLite's LIKE ignores case, so "Ali"
    // also matches "ali".
    final String _sql = "SELECT * FROM checks where payTo LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Positional arguments start at index 1. _argIndex names the slot for the single placeholder.
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUuid");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTo");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, "counterparty");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDay");
      final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_id");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_uuid");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister");
      final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sayadiNumber");
      final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_update_at");
      final CheckModel _result;
      // moveToFirst reads only the first row. Any further matches with the same payTo are ignored,
      // and which one comes first is not fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCheckUuid;
        _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
        final double _tmpDueDate;
        _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
        final double _tmpSaveDate;
        _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpPayTo;
        if (_cursor.isNull(_cursorIndexOfPayTo)) {
          _tmpPayTo = null;
        } else {
          _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final int _tmpCheckNumber;
        _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpAlarmTime;
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _tmpAlarmTime = null;
        } else {
          _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
        }
        final String _tmpCounterparty;
        if (_cursor.isNull(_cursorIndexOfCounterparty)) {
          _tmpCounterparty = null;
        } else {
          _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final CheckModel.Status _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = statusConverter.toStatus(_tmp);
        final int _tmpReminderDay;
        _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
        final double _tmpChangeDate;
        _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final int _tmpCheckbook_id;
        _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
        final String _tmpCheckbook_uuid;
        if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
          _tmpCheckbook_uuid = null;
        } else {
          _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        }
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final boolean _tmpIsRegister;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegister);
        _tmpIsRegister = _tmp_1 != 0;
        final String _tmpSayadiNumber;
        if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
          _tmpSayadiNumber = null;
        } else {
          _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
        }
        final String _tmpNationalCode;
        if (_cursor.isNull(_cursorIndexOfNationalCode)) {
          _tmpNationalCode = null;
        } else {
          _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        _result = new CheckModel(_tmpId,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt,_tmpUpdateAt);
      } else {
        // An empty result becomes null, so callers must check for null before using the model.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows in checks as an int.
   */
  @Override
  public int countAllChecks() {
    final String _sql = "SELECT COUNT(*) from checks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so moveToFirst succeeds even on an empty table,
      // and the value is then 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // This fallback covers only a cursor with no rows. It returns the same 0 an empty table
        // would give.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one check paired with its bank, or null if the check does not exist or its bank_id has
   * no matching banks row.
   */
  @Override
  public CheckModel.CheckAndBank getCheckAndBank(final int checkId) {
    // The INNER JOIN drops checks whose bank_id finds no bankID. The unqualified id in the WHERE
    // clause refers to checks.id, because banks names its key bankID, so the two never clash.
    final String _sql = "SELECT  checks.*,banks.*  FROM checks INNER JOIN banks ON bankID = bank_id where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // checkId fills the single id placeholder.
    _statement.bindLong(_argIndex, checkId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUuid");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTo");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, "counterparty");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDay");
      final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_id");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_uuid");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister");
      final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sayadiNumber");
      final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_update_at");
      // Bank columns use their own names (bankID, bankUuid, name and so on), so the joined row
      // holds both sets of columns without ambiguity. bank_uuid belongs to checks and bankUuid to
      // banks.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
      final int _cursorIndexOfBankUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankUuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBank");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfBankCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_create_at");
      final int _cursorIndexOfBankUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_update_at");
      final CheckModel.CheckAndBank _result;
      // Only the first joined row is used. A primary-key match gives at most one check, and the
      // join adds one row per matching bank.
      if(_cursor.moveToFirst()) {
        final CheckModel _tmpCheckModel;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCheckUuid;
        _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
        final double _tmpDueDate;
        _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
        final double _tmpSaveDate;
        _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpPayTo;
        if (_cursor.isNull(_cursorIndexOfPayTo)) {
          _tmpPayTo = null;
        } else {
          _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final int _tmpCheckNumber;
        _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpAlarmTime;
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _tmpAlarmTime = null;
        } else {
          _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
        }
        final String _tmpCounterparty;
        if (_cursor.isNull(_cursorIndexOfCounterparty)) {
          _tmpCounterparty = null;
        } else {
          _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final CheckModel.Status _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = statusConverter.toStatus(_tmp);
        final int _tmpReminderDay;
        _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
        final double _tmpChangeDate;
        _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final int _tmpCheckbook_id;
        _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
        final String _tmpCheckbook_uuid;
        if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
          _tmpCheckbook_uuid = null;
        } else {
          _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        }
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final boolean _tmpIsRegister;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegister);
        _tmpIsRegister = _tmp_1 != 0;
        final String _tmpSayadiNumber;
        if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
          _tmpSayadiNumber = null;
        } else {
          _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
        }
        final String _tmpNationalCode;
        if (_cursor.isNull(_cursorIndexOfNationalCode)) {
          _tmpNationalCode = null;
        } else {
          _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        _tmpCheckModel = new CheckModel(_tmpId,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt,_tmpUpdateAt);
        final BankModel _tmpBankModel;
        final int _tmpId_1;
        // bankID and bankUuid are read without isNull checks. name and logoUrl are treated as
        // nullable.
        _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
        final String _tmpBankUuid;
        _tmpBankUuid = _cursor.getString(_cursorIndexOfBankUuid_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final boolean _tmpIsUserBank;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserBank);
        // isUserBank and isFavorite come back as booleans through the same != 0 rule as
        // isRegister.
        _tmpIsUserBank = _tmp_2 != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        final double _tmpCreateAt_1;
        _tmpCreateAt_1 = _cursor.getDouble(_cursorIndexOfBankCreateAt);
        final double _tmpUpdateAt_1;
        _tmpUpdateAt_1 = _cursor.getDouble(_cursorIndexOfBankUpdateAt);
        _tmpBankModel = new BankModel(_tmpId_1,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt_1,_tmpUpdateAt_1);
        // The bank comes first and the check second in the CheckAndBank constructor. Keep this
        // order if the wrapper changes.
        _result = new CheckModel.CheckAndBank(_tmpBankModel,_tmpCheckModel);
      } else {
        // A missing check and a check whose bank is missing both give null, and the caller cannot
        // tell them apart from the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists checks of one checkbook, each with its bank. Checks whose bank_id matches no bank are
   * left out by the INNER JOIN.
   */
  @Override
  public List<CheckModel.CheckAndBank> getCheckAndBankOfCheckbooks(final int checkbookID) {
    // The rows are filtered to a single checkbook_id and then sorted by that same column.
    final String _sql = "SELECT  checks.*,banks.*  FROM checks INNER JOIN banks ON bankID = bank_id where checkbook_id =? ORDER BY checkbook_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The checkbook id is bound as a long to the single placeholder.
    _statement.bindLong(_argIndex, checkbookID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUuid");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTo");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, "counterparty");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDay");
      final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_id");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_uuid");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister");
      final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sayadiNumber");
      final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_update_at");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
      final int _cursorIndexOfBankUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankUuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBank");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfBankCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_create_at");
      final int _cursorIndexOfBankUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_update_at");
      // The list is presized from getCount; an unknown checkbook gives an empty list, not null.
      final List<CheckModel.CheckAndBank> _result = new ArrayList<CheckModel.CheckAndBank>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckModel.CheckAndBank _item;
        final CheckModel _tmpCheckModel;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCheckUuid;
        _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
        final double _tmpDueDate;
        _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
        final double _tmpSaveDate;
        _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpPayTo;
        if (_cursor.isNull(_cursorIndexOfPayTo)) {
          _tmpPayTo = null;
        } else {
          _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final int _tmpCheckNumber;
        _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpAlarmTime;
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _tmpAlarmTime = null;
        } else {
          _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
        }
        final String _tmpCounterparty;
        if (_cursor.isNull(_cursorIndexOfCounterparty)) {
          _tmpCounterparty = null;
        } else {
          _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final CheckModel.Status _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = statusConverter.toStatus(_tmp);
        final int _tmpReminderDay;
        _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
        final double _tmpChangeDate;
        _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final int _tmpCheckbook_id;
        _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
        final String _tmpCheckbook_uuid;
        if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
          _tmpCheckbook_uuid = null;
        } else {
          _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        }
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final boolean _tmpIsRegister;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegister);
        _tmpIsRegister = _tmp_1 != 0;
        final String _tmpSayadiNumber;
        if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
          _tmpSayadiNumber = null;
        } else {
          _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
        }
        final String _tmpNationalCode;
        if (_cursor.isNull(_cursorIndexOfNationalCode)) {
          _tmpNationalCode = null;
        } else {
          _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        _tmpCheckModel = new CheckModel(_tmpId,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt,_tmpUpdateAt);
        final BankModel _tmpBankModel;
        final int _tmpId_1;
        _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
        final String _tmpBankUuid;
        _tmpBankUuid = _cursor.getString(_cursorIndexOfBankUuid_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final boolean _tmpIsUserBank;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserBank);
        _tmpIsUserBank = _tmp_2 != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        final double _tmpCreateAt_1;
        _tmpCreateAt_1 = _cursor.getDouble(_cursorIndexOfBankCreateAt);
        final double _tmpUpdateAt_1;
        _tmpUpdateAt_1 = _cursor.getDouble(_cursorIndexOfBankUpdateAt);
        _tmpBankModel = new BankModel(_tmpId_1,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt_1,_tmpUpdateAt_1);
        // Each joined row becomes one CheckAndBank, so a bank shared by several checks is built as
        // a separate BankModel for each row.
        _item = new CheckModel.CheckAndBank(_tmpBankModel,_tmpCheckModel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists checks of one checkbook without joining banks. This includes checks whose bank_id
   * matches no bank, which getCheckAndBankOfCheckbooks would drop.
   */
  @Override
  public List<CheckModel> getChecksOfCheckbooks(final int checkbookID) {
    // Only the checks table is read, so the check columns alone are resolved below.
    final String _sql = "SELECT   *  FROM checks  where checkbook_id =? ORDER BY checkbook_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The checkbook id goes to the single placeholder. An id with no checks yields an empty list.
    _statement.bindLong(_argIndex, checkbookID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUuid");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTo");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, "counterparty");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDay");
      final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_id");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_uuid");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister");
      final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sayadiNumber");
      final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_update_at");
      final List<CheckModel> _result = new ArrayList<CheckModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCheckUuid;
        _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
        final double _tmpDueDate;
        _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
        final double _tmpSaveDate;
        _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpPayTo;
        if (_cursor.isNull(_cursorIndexOfPayTo)) {
          _tmpPayTo = null;
        } else {
          _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final int _tmpCheckNumber;
        _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpAlarmTime;
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _tmpAlarmTime = null;
        } else {
          _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
        }
        final String _tmpCounterparty;
        if (_cursor.isNull(_cursorIndexOfCounterparty)) {
          _tmpCounterparty = null;
        } else {
          _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final CheckModel.Status _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = statusConverter.toStatus(_tmp);
        final int _tmpReminderDay;
        _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
        final double _tmpChangeDate;
        _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final int _tmpCheckbook_id;
        _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
        final String _tmpCheckbook_uuid;
        if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
          _tmpCheckbook_uuid = null;
        } else {
          _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        }
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final boolean _tmpIsRegister;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegister);
        _tmpIsRegister = _tmp_1 != 0;
        final String _tmpSayadiNumber;
        if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
          _tmpSayadiNumber = null;
        } else {
          _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
        }
        final String _tmpNationalCode;
        if (_cursor.isNull(_cursorIndexOfNationalCode)) {
          _tmpNationalCode = null;
        } else {
          _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        _item = new CheckModel(_tmpId,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt,_tmpUpdateAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first check carrying this check number, or null when none has it. A non-null
   * result means the number is already in use.
   */
  @Override
  public CheckModel isRepeatedCheckNumber(final int checkNumber) {
    // An exact integer match on checkNumber. Nothing here makes the column unique, so several rows
    // may share a number and only the first is returned.
    final String _sql = "SELECT * FROM checks WHERE checkNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int check number is widened to long for binding.
    _statement.bindLong(_argIndex, checkNumber);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUuid");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTo");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, "counterparty");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDay");
      final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_id");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_uuid");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister");
      final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sayadiNumber");
      final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_update_at");
      final CheckModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCheckUuid;
        _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
        final double _tmpDueDate;
        _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
        final double _tmpSaveDate;
        _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpPayTo;
        if (_cursor.isNull(_cursorIndexOfPayTo)) {
          _tmpPayTo = null;
        } else {
          _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final int _tmpCheckNumber;
        _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpAlarmTime;
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _tmpAlarmTime = null;
        } else {
          _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
        }
        final String _tmpCounterparty;
        if (_cursor.isNull(_cursorIndexOfCounterparty)) {
          _tmpCounterparty = null;
        } else {
          _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final CheckModel.Status _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = statusConverter.toStatus(_tmp);
        final int _tmpReminderDay;
        _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
        final double _tmpChangeDate;
        _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final int _tmpCheckbook_id;
        _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
        final String _tmpCheckbook_uuid;
        if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
          _tmpCheckbook_uuid = null;
        } else {
          _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        }
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final boolean _tmpIsRegister;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegister);
        _tmpIsRegister = _tmp_1 != 0;
        final String _tmpSayadiNumber;
        if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
          _tmpSayadiNumber = null;
        } else {
          _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
        }
        final String _tmpNationalCode;
        if (_cursor.isNull(_cursorIndexOfNationalCode)) {
          _tmpNationalCode = null;
        } else {
          _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        _result = new CheckModel(_tmpId,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt,_tmpUpdateAt);
      } else {
        // null signals that the number is free to use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Totals amount over checks of one type and status, truncated to a whole long.
   */
  @Override
  public long getSumAmount(final int type, final String statusName) {
    // When no row matches, SUM returns a single NULL row, not zero rows.
    final String _sql = "SELECT SUM(amount) FROM checks Where type=? and status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound in placeholder order: type at 1, then the status text at 2. statusName
    // must use the text form written by fromStatus.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, statusName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // getLong turns a REAL sum into an integer by dropping the fraction, and it turns NULL
        // into 0. For example, amounts 1500.75 and 200.5 total 1701.25 and return 1701, while no
        // matches return 0.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits, and re-emits on every change to checks or banks, the checks with the given status whose
   * dueDate falls in the range, each paired with its bank and sorted by dueDate ascending.
   */
  @Override
  public Flow<List<CheckModel.CheckAndBank>> getActiveCheckListDuration(final long startDate,
      final long endDate, final String statusName) {
    // BETWEEN includes both ends. With startDate 100 and endDate 200, checks due at exactly 100 or
    // 200 are included. A startDate greater than endDate matches nothing.
    final String _sql = "SELECT  checks.*,banks.*  FROM checks INNER JOIN banks ON bankID = bank_id Where  status=? and dueDate BETWEEN ? AND ? ORDER BY dueDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The status text goes to placeholder 1, then the two range bounds go to 2 and 3.
    _statement.bindString(_argIndex, statusName);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    // Room watches checks and banks and reruns the Callable whenever either table is written. The
    // false flag means the query does not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"checks","banks"}, new Callable<List<CheckModel.CheckAndBank>>() {
      @Override
      public List<CheckModel.CheckAndBank> call() throws Exception {
        // call runs on each emission against the same bound statement. No
        // assertNotSuspendingTransaction appears here, because Room runs the Callable on its own
        // query executor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUuid");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfPayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTo");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumber");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
          final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, "counterparty");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDay");
          final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
          final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_id");
          final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_uuid");
          final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
          final int _cursorIndexOfRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister");
          final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sayadiNumber");
          final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_create_at");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_update_at");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
          final int _cursorIndexOfBankUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankUuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBank");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfBankCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_create_at");
          final int _cursorIndexOfBankUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_update_at");
          // A fresh list is built on every emission, so collectors never see a list that changes
          // after it has been emitted.
          final List<CheckModel.CheckAndBank> _result = new ArrayList<CheckModel.CheckAndBank>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CheckModel.CheckAndBank _item;
            final CheckModel _tmpCheckModel;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCheckUuid;
            _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
            final double _tmpDueDate;
            _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
            final double _tmpSaveDate;
            _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpPayTo;
            if (_cursor.isNull(_cursorIndexOfPayTo)) {
              _tmpPayTo = null;
            } else {
              _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final int _tmpCheckNumber;
            _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAlarmTime;
            if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
              _tmpAlarmTime = null;
            } else {
              _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
            }
            final String _tmpCounterparty;
            if (_cursor.isNull(_cursorIndexOfCounterparty)) {
              _tmpCounterparty = null;
            } else {
              _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final CheckModel.Status _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = statusConverter.toStatus(_tmp);
            final int _tmpReminderDay;
            _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
            final double _tmpChangeDate;
            _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
            final int _tmpBank_id;
            _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
            final int _tmpCheckbook_id;
            _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
            final String _tmpCheckbook_uuid;
            if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
              _tmpCheckbook_uuid = null;
            } else {
              _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
            }
            final String _tmpBank_uuid;
            if (_cursor.isNull(_cursorIndexOfBankUuid)) {
              _tmpBank_uuid = null;
            } else {
              _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
            }
            final boolean _tmpIsRegister;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRegister);
            _tmpIsRegister = _tmp_1 != 0;
            final String _tmpSayadiNumber;
            if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
              _tmpSayadiNumber = null;
            } else {
              _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
            }
            final String _tmpNationalCode;
            if (_cursor.isNull(_cursorIndexOfNationalCode)) {
              _tmpNationalCode = null;
            } else {
              _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
            }
            final double _tmpCreateAt;
            _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
            final double _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
            _tmpCheckModel = new CheckModel(_tmpId,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt,_tmpUpdateAt);
            final BankModel _tmpBankModel;
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            final String _tmpBankUuid;
            _tmpBankUuid = _cursor.getString(_cursorIndexOfBankUuid_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final boolean _tmpIsUserBank;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserBank);
            _tmpIsUserBank = _tmp_2 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_3 != 0;
            final double _tmpCreateAt_1;
            _tmpCreateAt_1 = _cursor.getDouble(_cursorIndexOfBankCreateAt);
            final double _tmpUpdateAt_1;
            _tmpUpdateAt_1 = _cursor.getDouble(_cursorIndexOfBankUpdateAt);
            _tmpBankModel = new BankModel(_tmpId_1,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt_1,_tmpUpdateAt_1);
            _item = new CheckModel.CheckAndBank(_tmpBankModel,_tmpCheckModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive for later emissions, so it
          // is not released in this method.
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the Callable itself is garbage-collected, after
      // the Flow is no longer referenced. Releasing it in call would hand the bound parameters
      // back to the pool while the Flow could still rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as getActiveCheckListDuration but without the status filter, so every check due in the
   * inclusive range is emitted with its bank.
   */
  @Override
  public Flow<List<CheckModel.CheckAndBank>> getAllCheckListDuration(final long startDate,
      final long endDate) {
    // Only the two dueDate bounds are parameters, bound as startDate then endDate.
    final String _sql = "SELECT  checks.*,banks.*  FROM checks INNER JOIN banks ON bankID = bank_id Where dueDate BETWEEN ? AND ? ORDER BY dueDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // This Flow also observes checks and banks, because the rows it emits contain columns from
    // both.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"checks","banks"}, new Callable<List<CheckModel.CheckAndBank>>() {
      @Override
      public List<CheckModel.CheckAndBank> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUuid");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfPayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTo");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumber");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
          final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, "counterparty");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDay");
          final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
          final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_id");
          final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_uuid");
          final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
          final int _cursorIndexOfRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister");
          final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sayadiNumber");
          final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_create_at");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_update_at");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
          final int _cursorIndexOfBankUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankUuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBank");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfBankCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_create_at");
          final int _cursorIndexOfBankUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_update_at");
          final List<CheckModel.CheckAndBank> _result = new ArrayList<CheckModel.CheckAndBank>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CheckModel.CheckAndBank _item;
            final CheckModel _tmpCheckModel;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCheckUuid;
            _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
            final double _tmpDueDate;
            _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
            final double _tmpSaveDate;
            _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpPayTo;
            if (_cursor.isNull(_cursorIndexOfPayTo)) {
              _tmpPayTo = null;
            } else {
              _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final int _tmpCheckNumber;
            _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAlarmTime;
            if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
              _tmpAlarmTime = null;
            } else {
              _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
            }
            final String _tmpCounterparty;
            if (_cursor.isNull(_cursorIndexOfCounterparty)) {
              _tmpCounterparty = null;
            } else {
              _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final CheckModel.Status _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = statusConverter.toStatus(_tmp);
            final int _tmpReminderDay;
            _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
            final double _tmpChangeDate;
            _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
            final int _tmpBank_id;
            _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
            final int _tmpCheckbook_id;
            _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
            final String _tmpCheckbook_uuid;
            if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
              _tmpCheckbook_uuid = null;
            } else {
              _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
            }
            final String _tmpBank_uuid;
            if (_cursor.isNull(_cursorIndexOfBankUuid)) {
              _tmpBank_uuid = null;
            } else {
              _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
            }
            final boolean _tmpIsRegister;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRegister);
            _tmpIsRegister = _tmp_1 != 0;
            final String _tmpSayadiNumber;
            if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
              _tmpSayadiNumber = null;
            } else {
              _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
            }
            final String _tmpNationalCode;
            if (_cursor.isNull(_cursorIndexOfNationalCode)) {
              _tmpNationalCode = null;
            } else {
              _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
            }
            final double _tmpCreateAt;
            _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
            final double _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
            _tmpCheckModel = new CheckModel(_tmpId,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt,_tmpUpdateAt);
            final BankModel _tmpBankModel;
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            final String _tmpBankUuid;
            _tmpBankUuid = _cursor.getString(_cursorIndexOfBankUuid_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final boolean _tmpIsUserBank;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserBank);
            _tmpIsUserBank = _tmp_2 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_3 != 0;
            final double _tmpCreateAt_1;
            _tmpCreateAt_1 = _cursor.getDouble(_cursorIndexOfBankCreateAt);
            final double _tmpUpdateAt_1;
            _tmpUpdateAt_1 = _cursor.getDouble(_cursorIndexOfBankUpdateAt);
            _tmpBankModel = new BankModel(_tmpId_1,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt_1,_tmpUpdateAt_1);
            _item = new CheckModel.CheckAndBank(_tmpBankModel,_tmpCheckModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the other Flow Callables, the cursor closes after each run and the statement
          // stays bound until finalize.
          _cursor.close();
        }
      }

      // Lets Room's statement pool reclaim the query once nothing refers to this Flow any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the amount total for one type and status within a dueDate range, and emits again
   * whenever checks changes.
   */
  @Override
  public Flow<Long> getCheckSumDuration(final int type, final long startDate, final long endDate,
      final String statusName) {
    // The aggregate yields one row, so the ORDER BY has no effect on the single summed value.
    final String _sql = "SELECT SUM(amount) FROM checks Where type=? and status=? and dueDate BETWEEN ? AND ? ORDER BY dueDate  ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Parameter order follows the placeholders: type, status text, range start, range end. A
    // mismatch would silently compare the wrong values.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, statusName);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    // Only checks is observed, since the query never reads banks.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"checks"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            // There is no isNull check, so a NULL sum from an empty match comes out as 0 through
            // getLong, and a fractional total is truncated. getLiveSumAmount emits null in the
            // same situation.
            _result = _cursor.getLong(0);
          } else {
            // This branch is reached only if the cursor has no rows. The SUM query returns one row
            // even when nothing matches.
            _result = 0L;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds up to 200 checks with the given status due strictly after the given moment, sorted
   * soonest first, skipping those whose alarmTime equals one stored sentinel text.
   */
  @Override
  public List<CheckModel> findFirst200UpcomingChecks(final long dueDate, final String statusName) {
    // dueDate > ? excludes a check due exactly at the bound. The != comparison is NULL for a NULL
    // alarmTime, so checks with no alarm time are excluded along with the sentinel value. LIMIT
    // keeps only the 200 earliest after sorting.
    final String _sql = "Select * from checks where status=? AND dueDate>? AND alarmTime != '00:0'ORDER BY dueDate  ASC  LIMIT 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The status text is bound first, then the dueDate bound, matching the placeholder order in
    // the SQL.
    _statement.bindString(_argIndex, statusName);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dueDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUuid");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTo");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, "counterparty");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDay");
      final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_id");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_uuid");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister");
      final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sayadiNumber");
      final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_update_at");
      // The list never holds more than 200 elements, because of the LIMIT. Fewer matches give a
      // shorter list, possibly empty.
      final List<CheckModel> _result = new ArrayList<CheckModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCheckUuid;
        _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
        final double _tmpDueDate;
        _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
        final double _tmpSaveDate;
        _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpPayTo;
        if (_cursor.isNull(_cursorIndexOfPayTo)) {
          _tmpPayTo = null;
        } else {
          _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final int _tmpCheckNumber;
        _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpAlarmTime;
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _tmpAlarmTime = null;
        } else {
          _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
        }
        final String _tmpCounterparty;
        if (_cursor.isNull(_cursorIndexOfCounterparty)) {
          _tmpCounterparty = null;
        } else {
          _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final CheckModel.Status _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = statusConverter.toStatus(_tmp);
        final int _tmpReminderDay;
        _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
        final double _tmpChangeDate;
        _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final int _tmpCheckbook_id;
        _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
        final String _tmpCheckbook_uuid;
        if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
          _tmpCheckbook_uuid = null;
        } else {
          _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        }
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final boolean _tmpIsRegister;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegister);
        _tmpIsRegister = _tmp_1 != 0;
        final String _tmpSayadiNumber;
        if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
          _tmpSayadiNumber = null;
        } else {
          _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
        }
        final String _tmpNationalCode;
        if (_cursor.isNull(_cursorIndexOfNationalCode)) {
          _tmpNationalCode = null;
        } else {
          _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        _item = new CheckModel(_tmpId,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt,_tmpUpdateAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts checks with the given status whose dueDate is strictly before the bound. It returns a
   * boxed Integer.
   */
  @Override
  public Integer getCountOfExpiredChecks(final long dueDate, final String statusName) {
    // The comparison is strict, so a check due exactly at the bound is not counted. Together with
    // the > test in findFirst200UpcomingChecks, a check due exactly at the shared bound falls in
    // neither result.
    final String _sql = "SELECT COUNT(*) FROM checks WHERE status=? AND dueDate <?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // statusName fills slot 1 and the dueDate bound fills slot 2.
    _statement.bindString(_argIndex, statusName);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dueDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) never yields NULL, so in practice this returns the integer count. The null
        // branches keep the boxed Integer return type consistent.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches a single check by primary key without its bank. Unlike getCheckAndBank, a check whose
   * bank is missing is still returned.
   */
  @Override
  public CheckModel getCheck(final int checkId) {
    // id is the primary key, so at most one row can match.
    final String _sql = "Select * from checks where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUuid");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTo");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, "counterparty");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDay");
      final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_id");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_uuid");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister");
      final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sayadiNumber");
      final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_update_at");
      final CheckModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCheckUuid;
        _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
        final double _tmpDueDate;
        _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
        final double _tmpSaveDate;
        _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpPayTo;
        if (_cursor.isNull(_cursorIndexOfPayTo)) {
          _tmpPayTo = null;
        } else {
          _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final int _tmpCheckNumber;
        _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpAlarmTime;
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _tmpAlarmTime = null;
        } else {
          _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
        }
        final String _tmpCounterparty;
        if (_cursor.isNull(_cursorIndexOfCounterparty)) {
          _tmpCounterparty = null;
        } else {
          _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final CheckModel.Status _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = statusConverter.toStatus(_tmp);
        final int _tmpReminderDay;
        _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
        final double _tmpChangeDate;
        _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final int _tmpCheckbook_id;
        _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
        final String _tmpCheckbook_uuid;
        if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
          _tmpCheckbook_uuid = null;
        } else {
          _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        }
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final boolean _tmpIsRegister;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegister);
        _tmpIsRegister = _tmp_1 != 0;
        final String _tmpSayadiNumber;
        if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
          _tmpSayadiNumber = null;
        } else {
          _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
        }
        final String _tmpNationalCode;
        if (_cursor.isNull(_cursorIndexOfNationalCode)) {
          _tmpNationalCode = null;
        } else {
          _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        _result = new CheckModel(_tmpId,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt,_tmpUpdateAt);
      } else {
        // An unknown id yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes one check with its bank. It emits a new CheckAndBank after each write to checks or
   * banks, and emits null once the check is deleted or its bank no longer matches.
   */
  @Override
  public Flow<CheckModel.CheckAndBank> getCheckById(final int checkId) {
    // The INNER JOIN means the emission turns null if the bank row referenced by bank_id goes
    // away, even while the check itself still exists.
    final String _sql = "SELECT  checks.*,banks.*  FROM checks INNER JOIN banks ON bankID = bank_id Where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkId);
    // Because banks is observed too, renaming or editing the check's bank re-emits the pair with
    // the new bank values.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"checks","banks"}, new Callable<CheckModel.CheckAndBank>() {
      @Override
      public CheckModel.CheckAndBank call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUuid");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfPayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTo");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumber");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
          final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, "counterparty");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDay");
          final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
          final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_id");
          final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_uuid");
          final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
          final int _cursorIndexOfRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister");
          final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sayadiNumber");
          final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_create_at");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_update_at");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
          final int _cursorIndexOfBankUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankUuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBank");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfBankCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_create_at");
          final int _cursorIndexOfBankUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_update_at");
          final CheckModel.CheckAndBank _result;
          if(_cursor.moveToFirst()) {
            final CheckModel _tmpCheckModel;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCheckUuid;
            _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
            final double _tmpDueDate;
            _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
            final double _tmpSaveDate;
            _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpPayTo;
            if (_cursor.isNull(_cursorIndexOfPayTo)) {
              _tmpPayTo = null;
            } else {
              _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final int _tmpCheckNumber;
            _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAlarmTime;
            if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
              _tmpAlarmTime = null;
            } else {
              _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
            }
            final String _tmpCounterparty;
            if (_cursor.isNull(_cursorIndexOfCounterparty)) {
              _tmpCounterparty = null;
            } else {
              _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final CheckModel.Status _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = statusConverter.toStatus(_tmp);
            final int _tmpReminderDay;
            _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
            final double _tmpChangeDate;
            _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
            final int _tmpBank_id;
            _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
            final int _tmpCheckbook_id;
            _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
            final String _tmpCheckbook_uuid;
            if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
              _tmpCheckbook_uuid = null;
            } else {
              _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
            }
            final String _tmpBank_uuid;
            if (_cursor.isNull(_cursorIndexOfBankUuid)) {
              _tmpBank_uuid = null;
            } else {
              _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
            }
            final boolean _tmpIsRegister;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRegister);
            _tmpIsRegister = _tmp_1 != 0;
            final String _tmpSayadiNumber;
            if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
              _tmpSayadiNumber = null;
            } else {
              _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
            }
            final String _tmpNationalCode;
            if (_cursor.isNull(_cursorIndexOfNationalCode)) {
              _tmpNationalCode = null;
            } else {
              _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
            }
            final double _tmpCreateAt;
            _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
            final double _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
            _tmpCheckModel = new CheckModel(_tmpId,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt,_tmpUpdateAt);
            final BankModel _tmpBankModel;
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            final String _tmpBankUuid;
            _tmpBankUuid = _cursor.getString(_cursorIndexOfBankUuid_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final boolean _tmpIsUserBank;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserBank);
            _tmpIsUserBank = _tmp_2 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_3 != 0;
            final double _tmpCreateAt_1;
            _tmpCreateAt_1 = _cursor.getDouble(_cursorIndexOfBankCreateAt);
            final double _tmpUpdateAt_1;
            _tmpUpdateAt_1 = _cursor.getDouble(_cursorIndexOfBankUpdateAt);
            _tmpBankModel = new BankModel(_tmpId_1,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt_1,_tmpUpdateAt_1);
            _result = new CheckModel.CheckAndBank(_tmpBankModel,_tmpCheckModel);
          } else {
            // A null emission does not end the Flow. If a check with this id is later inserted
            // again, it is emitted on the next change.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement holding checkId only after the Flow's Callable is unreachable,
      // because each emission reruns the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live version of getSumAmount, re-emitting the total whenever checks changes. It differs in how
   * it treats an empty match.
   */
  @Override
  public Flow<Long> getLiveSumAmount(final int type, final String statusName) {
    // When no rows match the type and status, SUM yields NULL, which the Callable below turns into
    // null, not 0.
    final String _sql = "SELECT SUM(amount) FROM checks Where type=? and status= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // type fills slot 1 and the status text fills slot 2, in the same order as getSumAmount.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, statusName);
    // Only checks is observed, since the total depends on no other table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"checks"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            // The explicit isNull check makes a NULL sum, from an empty match, emit null.
            // getSumAmount returns 0 in that case, so collectors of this Flow must handle null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // A non-null sum is truncated to a whole number by getLong, as in getSumAmount.
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds a check by its uuid text. It returns the first match or null.
   */
  @Override
  public CheckModel findByUuid(final String uuid) {
    // An exact, case-sensitive comparison on checkUuid. Nothing here makes the column unique;
    // without an ORDER BY, a duplicate uuid makes the returned row arbitrary.
    final String _sql = "SELECT * FROM checks Where checkUuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The uuid fills the single placeholder.
    _statement.bindString(_argIndex, uuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUuid");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTo");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, "counterparty");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDay");
      final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_id");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_uuid");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister");
      final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sayadiNumber");
      final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_update_at");
      final CheckModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCheckUuid;
        _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
        final double _tmpDueDate;
        _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
        final double _tmpSaveDate;
        _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpPayTo;
        if (_cursor.isNull(_cursorIndexOfPayTo)) {
          _tmpPayTo = null;
        } else {
          _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final int _tmpCheckNumber;
        _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpAlarmTime;
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _tmpAlarmTime = null;
        } else {
          _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
        }
        final String _tmpCounterparty;
        if (_cursor.isNull(_cursorIndexOfCounterparty)) {
          _tmpCounterparty = null;
        } else {
          _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final CheckModel.Status _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = statusConverter.toStatus(_tmp);
        final int _tmpReminderDay;
        _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
        final double _tmpChangeDate;
        _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final int _tmpCheckbook_id;
        _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
        final String _tmpCheckbook_uuid;
        if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
          _tmpCheckbook_uuid = null;
        } else {
          _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        }
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final boolean _tmpIsRegister;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegister);
        _tmpIsRegister = _tmp_1 != 0;
        final String _tmpSayadiNumber;
        if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
          _tmpSayadiNumber = null;
        } else {
          _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
        }
        final String _tmpNationalCode;
        if (_cursor.isNull(_cursorIndexOfNationalCode)) {
          _tmpNationalCode = null;
        } else {
          _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        _result = new CheckModel(_tmpId,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt,_tmpUpdateAt);
      } else {
        // No match yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one row of the checkBooks table through this check DAO and maps it to a Checkbook, or
   * returns null when no checkbookUuid matches.
   */
  @Override
  public Checkbook findCheckbookByUuid(final String uuid) {
    // Queries checkBooks, not checks, so the column names below are those of the checkbook entity.
    final String _sql = "SELECT * FROM checkBooks Where checkbookUuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The checkbook key is named checkbookID in this table. Checks point at it through their
      // checkbook_id column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookID");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookUuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
      final int _cursorIndexOfBankBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_name");
      final int _cursorIndexOfBankBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_code");
      // checkNumberStart and check_counts are read as plain ints with no null check.
      final int _cursorIndexOfCheckNumberStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumberStart");
      final int _cursorIndexOfCheckCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "check_counts");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchive");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_update_at");
      final Checkbook _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCheckbookId;
        _tmpCheckbookId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCheckbookUuid;
        _tmpCheckbookUuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpBankId;
        _tmpBankId = _cursor.getInt(_cursorIndexOfBankId);
        final String _tmpAccountNumber;
        if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
          _tmpAccountNumber = null;
        } else {
          _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
        }
        final String _tmpBankBranchName;
        if (_cursor.isNull(_cursorIndexOfBankBranchName)) {
          _tmpBankBranchName = null;
        } else {
          _tmpBankBranchName = _cursor.getString(_cursorIndexOfBankBranchName);
        }
        final String _tmpBankBranchCode;
        if (_cursor.isNull(_cursorIndexOfBankBranchCode)) {
          _tmpBankBranchCode = null;
        } else {
          _tmpBankBranchCode = _cursor.getString(_cursorIndexOfBankBranchCode);
        }
        final int _tmpCheckNumberStart;
        _tmpCheckNumberStart = _cursor.getInt(_cursorIndexOfCheckNumberStart);
        final int _tmpCheckCounts;
        _tmpCheckCounts = _cursor.getInt(_cursorIndexOfCheckCounts);
        // isArchive is handed to Checkbook as a raw int, not converted to a boolean as the flags
        // of the other entities are. Callers compare it numerically.
        final int _tmpIsArchive;
        _tmpIsArchive = _cursor.getInt(_cursorIndexOfIsArchive);
        final String _tmpBankUuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBankUuid = null;
        } else {
          _tmpBankUuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        // Arguments follow the Checkbook constructor order: id, uuid, title, bank fields, check
        // range, archive flag, bank uuid, then the two timestamps.
        _result = new Checkbook(_tmpCheckbookId,_tmpCheckbookUuid,_tmpTitle,_tmpBankId,_tmpAccountNumber,_tmpBankBranchName,_tmpBankBranchCode,_tmpCheckNumberStart,_tmpCheckCounts,_tmpIsArchive,_tmpBankUuid,_tmpCreateAt,_tmpUpdateAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one bank by its uuid, returning the first match or null.
   */
  @Override
  public BankModel findBankByUuid(final String uuid) {
    // Matches bankUuid on the banks table. A check refers to the same value through its own
    // bank_uuid column.
    final String _sql = "SELECT * FROM banks Where bankUuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bankUuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBank");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_update_at");
      final BankModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBankUuid;
        _tmpBankUuid = _cursor.getString(_cursorIndexOfBankUuid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final boolean _tmpIsUserBank;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserBank);
        // Both bank flags use the != 0 rule, so a stored 0 is false and anything else is true.
        _tmpIsUserBank = _tmp != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        // BankModel takes id, uuid, name, logo, the two flags and the two timestamps in that
        // order, the same order as in the join methods.
        _result = new BankModel(_tmpId,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt,_tmpUpdateAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending check of whether checks holds at least one row. The Continuation parameter is how
   * Kotlin suspend functions appear from Java, and the return value is either the Boolean result
   * or the coroutine suspension marker.
   */
  @Override
  public Object doesUserHaveData(final Continuation<? super Boolean> $completion) {
    // EXISTS stops at the first row found and returns 1 or 0, so the cost does not grow with table
    // size the way COUNT(*) would.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM checks)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // execute runs the Callable off the caller's thread and resumes $completion with its result.
    // The false flag means no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            // The single 0 or 1 from EXISTS becomes false or true.
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the statement is released inside call, unlike the Flow
          // methods, which keep theirs until finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Runs a caller-built query and maps each row to a CheckAndBank, tolerating any subset of the
   * check and bank columns. Columns missing from the projection fall back to 0, 0.0, false or
   * null.
   */
  @Override
  public List<CheckModel.CheckAndBank> customQuery(final SupportSQLiteQuery sortQuery) {
    __db.assertNotSuspendingTransaction();
    // The caller's query object is used directly and never released here. Its lifetime belongs to
    // whoever built it.
    final Cursor _cursor = DBUtil.query(__db, sortQuery, false, null);
    try {
      // getColumnIndex returns -1 for a column the query did not select, where
      // getColumnIndexOrThrow would throw. Each field below tests for -1 before reading.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "bankID");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndex(_cursor, "bankUuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndex(_cursor, "logoUrl");
      final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndex(_cursor, "isUserBank");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
      final int _cursorIndexOfBankCreateAt = CursorUtil.getColumnIndex(_cursor, "bank_create_at");
      final int _cursorIndexOfBankUpdateAt = CursorUtil.getColumnIndex(_cursor, "bank_update_at");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndex(_cursor, "checkUuid");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "dueDate");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndex(_cursor, "saveDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final int _cursorIndexOfPayTo = CursorUtil.getColumnIndex(_cursor, "payTo");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndex(_cursor, "checkNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndex(_cursor, "alarmTime");
      final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndex(_cursor, "counterparty");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndex(_cursor, "reminderDay");
      final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndex(_cursor, "changeDate");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndex(_cursor, "bank_id");
      final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndex(_cursor, "checkbook_id");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndex(_cursor, "checkbook_uuid");
      final int _cursorIndexOfBankUuid_1 = CursorUtil.getColumnIndex(_cursor, "bank_uuid");
      final int _cursorIndexOfRegister = CursorUtil.getColumnIndex(_cursor, "isRegister");
      final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndex(_cursor, "sayadiNumber");
      final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndex(_cursor, "nationalCode");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndex(_cursor, "check_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndex(_cursor, "check_update_at");
      // The list is sized from the row count. A query matching no rows returns an empty list.
      final List<CheckModel.CheckAndBank> _result = new ArrayList<CheckModel.CheckAndBank>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckModel.CheckAndBank _item;
        final BankModel _tmpBankModel;
        final int _tmpId;
        // A missing bankID becomes 0. For example, a query selecting only checks.* still yields a
        // CheckAndBank whose BankModel has id 0 and null text fields.
        if (_cursorIndexOfId == -1) {
          _tmpId = 0;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpBankUuid;
        if (_cursorIndexOfBankUuid == -1) {
          _tmpBankUuid = null;
        } else {
          // bankUuid is checked only for presence, not for NULL. When the column is selected, its
          // value passes to getString as is.
          _tmpBankUuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final String _tmpName;
        if (_cursorIndexOfName == -1) {
          _tmpName = null;
        } else {
          // Optional columns need two checks: -1 means the column was not selected, and isNull
          // means it was selected but holds NULL. Both cases give null.
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
        }
        final String _tmpLogoUrl;
        if (_cursorIndexOfLogoUrl == -1) {
          _tmpLogoUrl = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogoUrl = null;
          } else {
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          }
        }
        final boolean _tmpIsUserBank;
        final int _tmp;
        if (_cursorIndexOfIsUserBank == -1) {
          _tmp = 0;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsUserBank);
        }
        // An absent flag column is treated as 0, so the BankModel reports false for it.
        _tmpIsUserBank = _tmp != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        if (_cursorIndexOfIsFavorite == -1) {
          _tmp_1 = 0;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        _tmpIsFavorite = _tmp_1 != 0;
        final double _tmpCreateAt;
        // Missing timestamp columns default to 0.0.
        if (_cursorIndexOfBankCreateAt == -1) {
          _tmpCreateAt = 0.0;
        } else {
          _tmpCreateAt = _cursor.getDouble(_cursorIndexOfBankCreateAt);
        }
        final double _tmpUpdateAt;
        if (_cursorIndexOfBankUpdateAt == -1) {
          _tmpUpdateAt = 0.0;
        } else {
          _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfBankUpdateAt);
        }
        _tmpBankModel = new BankModel(_tmpId,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt,_tmpUpdateAt);
        final CheckModel _tmpCheckModel;
        final int _tmpId_1;
        // Check columns are matched by the bare names id, checkUuid and so on. A caller query that
        // renames or aliases them loses those values to the defaults.
        if (_cursorIndexOfId_1 == -1) {
          _tmpId_1 = 0;
        } else {
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
        }
        final String _tmpCheckUuid;
        if (_cursorIndexOfCheckUuid == -1) {
          _tmpCheckUuid = null;
        } else {
          _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
        }
        final double _tmpDueDate;
        if (_cursorIndexOfDueDate == -1) {
          _tmpDueDate = 0.0;
        } else {
          _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
        }
        final double _tmpSaveDate;
        if (_cursorIndexOfSaveDate == -1) {
          _tmpSaveDate = 0.0;
        } else {
          _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
        }
        final double _tmpAmount;
        if (_cursorIndexOfAmount == -1) {
          _tmpAmount = 0.0;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        final String _tmpPayTo;
        if (_cursorIndexOfPayTo == -1) {
          _tmpPayTo = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPayTo)) {
            _tmpPayTo = null;
          } else {
            _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
          }
        }
        final String _tmpPhoneNumber;
        if (_cursorIndexOfPhoneNumber == -1) {
          _tmpPhoneNumber = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
        }
        final int _tmpCheckNumber;
        if (_cursorIndexOfCheckNumber == -1) {
          _tmpCheckNumber = 0;
        } else {
          _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
        }
        final String _tmpDescription;
        if (_cursorIndexOfDescription == -1) {
          _tmpDescription = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
        }
        final String _tmpAlarmTime;
        if (_cursorIndexOfAlarmTime == -1) {
          _tmpAlarmTime = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
            _tmpAlarmTime = null;
          } else {
            _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
          }
        }
        final String _tmpCounterparty;
        if (_cursorIndexOfCounterparty == -1) {
          _tmpCounterparty = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCounterparty)) {
            _tmpCounterparty = null;
          } else {
            _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
          }
        }
        final int _tmpType;
        if (_cursorIndexOfType == -1) {
          _tmpType = 0;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final CheckModel.Status _tmpStatus;
        if (_cursorIndexOfStatus == -1) {
          // An absent status column gives a null status, bypassing toStatus completely. When the
          // column is present, its text goes to toStatus even if it is NULL.
          _tmpStatus = null;
        } else {
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = statusConverter.toStatus(_tmp_2);
        }
        final int _tmpReminderDay;
        if (_cursorIndexOfReminderDay == -1) {
          _tmpReminderDay = 0;
        } else {
          _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
        }
        final double _tmpChangeDate;
        if (_cursorIndexOfChangeDate == -1) {
          _tmpChangeDate = 0.0;
        } else {
          _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
        }
        final int _tmpBank_id;
        if (_cursorIndexOfBankId == -1) {
          _tmpBank_id = 0;
        } else {
          _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        }
        final int _tmpCheckbook_id;
        if (_cursorIndexOfCheckbookId == -1) {
          _tmpCheckbook_id = 0;
        } else {
          _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
        }
        final String _tmpCheckbook_uuid;
        if (_cursorIndexOfCheckbookUuid == -1) {
          _tmpCheckbook_uuid = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
            _tmpCheckbook_uuid = null;
          } else {
            _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
          }
        }
        final String _tmpBank_uuid;
        // This index belongs to the checks column bank_uuid. The _1 suffix separates it from the
        // bankUuid column of banks read earlier.
        if (_cursorIndexOfBankUuid_1 == -1) {
          _tmpBank_uuid = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfBankUuid_1)) {
            _tmpBank_uuid = null;
          } else {
            _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid_1);
          }
        }
        final boolean _tmpIsRegister;
        final int _tmp_3;
        if (_cursorIndexOfRegister == -1) {
          _tmp_3 = 0;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfRegister);
        }
        // isRegister defaults to false when not selected.
        _tmpIsRegister = _tmp_3 != 0;
        final String _tmpSayadiNumber;
        if (_cursorIndexOfSayadiNumber == -1) {
          _tmpSayadiNumber = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
            _tmpSayadiNumber = null;
          } else {
            _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
          }
        }
        final String _tmpNationalCode;
        if (_cursorIndexOfNationalCode == -1) {
          _tmpNationalCode = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNationalCode)) {
            _tmpNationalCode = null;
          } else {
            _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
          }
        }
        final double _tmpCreateAt_1;
        if (_cursorIndexOfCreateAt == -1) {
          _tmpCreateAt_1 = 0.0;
        } else {
          _tmpCreateAt_1 = _cursor.getDouble(_cursorIndexOfCreateAt);
        }
        final double _tmpUpdateAt_1;
        if (_cursorIndexOfUpdateAt == -1) {
          _tmpUpdateAt_1 = 0.0;
        } else {
          _tmpUpdateAt_1 = _cursor.getDouble(_cursorIndexOfUpdateAt);
        }
        // The check is assembled after the bank, but both are read from the same cursor row, so
        // their order does not matter for correctness.
        _tmpCheckModel = new CheckModel(_tmpId_1,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt_1,_tmpUpdateAt_1);
        // The bank comes first and the check second, as in the fixed-SQL join methods.
        _item = new CheckModel.CheckAndBank(_tmpBankModel,_tmpCheckModel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed. The caller's SupportSQLiteQuery is left untouched.
      _cursor.close();
    }
  }

  /**
   * Runs a caller-built aggregate query and returns its first column as a long, or 0 when the
   * cursor has no rows.
   */
  @Override
  public long customSumQuery(final SupportSQLiteQuery sortQuery) {
    __db.assertNotSuspendingTransaction();
    // The query is whatever the caller assembled. This method assumes only that the value of
    // interest is in column 0 of the first row.
    final Cursor _cursor = DBUtil.query(__db, sortQuery, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // A NULL first column, such as SUM over no matching rows, becomes 0 through getLong. A
        // fractional value is truncated.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Flow form of customQuery. It reruns the caller's query whenever banks or checks changes and
   * emits a freshly built list each time.
   */
  @Override
  public Flow<List<CheckModel.CheckAndBank>> getAllCheckAndBankInCustomQueryWithFlow(
      final SupportSQLiteQuery sortQuery) {
    // The observed tables are fixed to banks and checks whatever the caller's SQL reads. A custom
    // query touching another table will not re-emit when only that table changes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"banks","checks"}, new Callable<List<CheckModel.CheckAndBank>>() {
      @Override
      public List<CheckModel.CheckAndBank> call() throws Exception {
        // The same caller-owned query runs on every emission. Since this class never acquired it,
        // there is no finalize here to release it.
        final Cursor _cursor = DBUtil.query(__db, sortQuery, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "bankID");
          final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndex(_cursor, "bankUuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndex(_cursor, "logoUrl");
          final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndex(_cursor, "isUserBank");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
          final int _cursorIndexOfBankCreateAt = CursorUtil.getColumnIndex(_cursor, "bank_create_at");
          final int _cursorIndexOfBankUpdateAt = CursorUtil.getColumnIndex(_cursor, "bank_update_at");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfCheckUuid = CursorUtil.getColumnIndex(_cursor, "checkUuid");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "dueDate");
          final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndex(_cursor, "saveDate");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
          final int _cursorIndexOfPayTo = CursorUtil.getColumnIndex(_cursor, "payTo");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
          final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndex(_cursor, "checkNumber");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndex(_cursor, "alarmTime");
          final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndex(_cursor, "counterparty");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfReminderDay = CursorUtil.getColumnIndex(_cursor, "reminderDay");
          final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndex(_cursor, "changeDate");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndex(_cursor, "bank_id");
          final int _cursorIndexOfCheckbookId = CursorUtil.getColumnIndex(_cursor, "checkbook_id");
          final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndex(_cursor, "checkbook_uuid");
          final int _cursorIndexOfBankUuid_1 = CursorUtil.getColumnIndex(_cursor, "bank_uuid");
          final int _cursorIndexOfRegister = CursorUtil.getColumnIndex(_cursor, "isRegister");
          final int _cursorIndexOfSayadiNumber = CursorUtil.getColumnIndex(_cursor, "sayadiNumber");
          final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndex(_cursor, "nationalCode");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndex(_cursor, "check_create_at");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndex(_cursor, "check_update_at");
          // Each emission builds a new list, sized from the current row count.
          final List<CheckModel.CheckAndBank> _result = new ArrayList<CheckModel.CheckAndBank>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CheckModel.CheckAndBank _item;
            final BankModel _tmpBankModel;
            final int _tmpId;
            // Absent columns fall back to defaults exactly as in customQuery, so a partial
            // projection still emits complete, if defaulted, models.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpBankUuid;
            if (_cursorIndexOfBankUuid == -1) {
              _tmpBankUuid = null;
            } else {
              _tmpBankUuid = _cursor.getString(_cursorIndexOfBankUuid);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
            }
            final String _tmpLogoUrl;
            if (_cursorIndexOfLogoUrl == -1) {
              _tmpLogoUrl = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
              }
            }
            final boolean _tmpIsUserBank;
            final int _tmp;
            if (_cursorIndexOfIsUserBank == -1) {
              _tmp = 0;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsUserBank);
            }
            _tmpIsUserBank = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            if (_cursorIndexOfIsFavorite == -1) {
              _tmp_1 = 0;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            _tmpIsFavorite = _tmp_1 != 0;
            final double _tmpCreateAt;
            if (_cursorIndexOfBankCreateAt == -1) {
              _tmpCreateAt = 0.0;
            } else {
              _tmpCreateAt = _cursor.getDouble(_cursorIndexOfBankCreateAt);
            }
            final double _tmpUpdateAt;
            if (_cursorIndexOfBankUpdateAt == -1) {
              _tmpUpdateAt = 0.0;
            } else {
              _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfBankUpdateAt);
            }
            _tmpBankModel = new BankModel(_tmpId,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt,_tmpUpdateAt);
            final CheckModel _tmpCheckModel;
            final int _tmpId_1;
            if (_cursorIndexOfId_1 == -1) {
              _tmpId_1 = 0;
            } else {
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            }
            final String _tmpCheckUuid;
            if (_cursorIndexOfCheckUuid == -1) {
              _tmpCheckUuid = null;
            } else {
              _tmpCheckUuid = _cursor.getString(_cursorIndexOfCheckUuid);
            }
            final double _tmpDueDate;
            if (_cursorIndexOfDueDate == -1) {
              _tmpDueDate = 0.0;
            } else {
              _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
            }
            final double _tmpSaveDate;
            if (_cursorIndexOfSaveDate == -1) {
              _tmpSaveDate = 0.0;
            } else {
              _tmpSaveDate = _cursor.getDouble(_cursorIndexOfSaveDate);
            }
            final double _tmpAmount;
            if (_cursorIndexOfAmount == -1) {
              _tmpAmount = 0.0;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            final String _tmpPayTo;
            if (_cursorIndexOfPayTo == -1) {
              _tmpPayTo = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfPayTo)) {
                _tmpPayTo = null;
              } else {
                _tmpPayTo = _cursor.getString(_cursorIndexOfPayTo);
              }
            }
            final String _tmpPhoneNumber;
            if (_cursorIndexOfPhoneNumber == -1) {
              _tmpPhoneNumber = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              }
            }
            final int _tmpCheckNumber;
            if (_cursorIndexOfCheckNumber == -1) {
              _tmpCheckNumber = 0;
            } else {
              _tmpCheckNumber = _cursor.getInt(_cursorIndexOfCheckNumber);
            }
            final String _tmpDescription;
            if (_cursorIndexOfDescription == -1) {
              _tmpDescription = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
            }
            final String _tmpAlarmTime;
            if (_cursorIndexOfAlarmTime == -1) {
              _tmpAlarmTime = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
                _tmpAlarmTime = null;
              } else {
                _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
              }
            }
            final String _tmpCounterparty;
            if (_cursorIndexOfCounterparty == -1) {
              _tmpCounterparty = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCounterparty)) {
                _tmpCounterparty = null;
              } else {
                _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
              }
            }
            final int _tmpType;
            if (_cursorIndexOfType == -1) {
              _tmpType = 0;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final CheckModel.Status _tmpStatus;
            if (_cursorIndexOfStatus == -1) {
              _tmpStatus = null;
            } else {
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = statusConverter.toStatus(_tmp_2);
            }
            final int _tmpReminderDay;
            if (_cursorIndexOfReminderDay == -1) {
              _tmpReminderDay = 0;
            } else {
              _tmpReminderDay = _cursor.getInt(_cursorIndexOfReminderDay);
            }
            final double _tmpChangeDate;
            if (_cursorIndexOfChangeDate == -1) {
              _tmpChangeDate = 0.0;
            } else {
              _tmpChangeDate = _cursor.getDouble(_cursorIndexOfChangeDate);
            }
            final int _tmpBank_id;
            if (_cursorIndexOfBankId == -1) {
              _tmpBank_id = 0;
            } else {
              _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
            }
            final int _tmpCheckbook_id;
            if (_cursorIndexOfCheckbookId == -1) {
              _tmpCheckbook_id = 0;
            } else {
              _tmpCheckbook_id = _cursor.getInt(_cursorIndexOfCheckbookId);
            }
            final String _tmpCheckbook_uuid;
            if (_cursorIndexOfCheckbookUuid == -1) {
              _tmpCheckbook_uuid = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCheckbookUuid)) {
                _tmpCheckbook_uuid = null;
              } else {
                _tmpCheckbook_uuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
              }
            }
            final String _tmpBank_uuid;
            if (_cursorIndexOfBankUuid_1 == -1) {
              _tmpBank_uuid = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfBankUuid_1)) {
                _tmpBank_uuid = null;
              } else {
                _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid_1);
              }
            }
            final boolean _tmpIsRegister;
            final int _tmp_3;
            if (_cursorIndexOfRegister == -1) {
              _tmp_3 = 0;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRegister);
            }
            _tmpIsRegister = _tmp_3 != 0;
            final String _tmpSayadiNumber;
            if (_cursorIndexOfSayadiNumber == -1) {
              _tmpSayadiNumber = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfSayadiNumber)) {
                _tmpSayadiNumber = null;
              } else {
                _tmpSayadiNumber = _cursor.getString(_cursorIndexOfSayadiNumber);
              }
            }
            final String _tmpNationalCode;
            if (_cursorIndexOfNationalCode == -1) {
              _tmpNationalCode = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfNationalCode)) {
                _tmpNationalCode = null;
              } else {
                _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
              }
            }
            final double _tmpCreateAt_1;
            if (_cursorIndexOfCreateAt == -1) {
              _tmpCreateAt_1 = 0.0;
            } else {
              _tmpCreateAt_1 = _cursor.getDouble(_cursorIndexOfCreateAt);
            }
            final double _tmpUpdateAt_1;
            if (_cursorIndexOfUpdateAt == -1) {
              _tmpUpdateAt_1 = 0.0;
            } else {
              _tmpUpdateAt_1 = _cursor.getDouble(_cursorIndexOfUpdateAt);
            }
            // As in the bank step, absent check columns default, so CheckModel receives 0, 0.0,
            // false or null where the query selected nothing.
            _tmpCheckModel = new CheckModel(_tmpId_1,_tmpCheckUuid,_tmpDueDate,_tmpSaveDate,_tmpAmount,_tmpPayTo,_tmpPhoneNumber,_tmpCheckNumber,_tmpDescription,_tmpAlarmTime,_tmpCounterparty,_tmpType,_tmpStatus,_tmpReminderDay,_tmpChangeDate,_tmpBank_id,_tmpCheckbook_id,_tmpCheckbook_uuid,_tmpBank_uuid,_tmpIsRegister,_tmpSayadiNumber,_tmpNationalCode,_tmpCreateAt_1,_tmpUpdateAt_1);
            _item = new CheckModel.CheckAndBank(_tmpBankModel,_tmpCheckModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Flow form of customSumQuery. It re-emits whenever checks changes and emits null, not 0, when
   * the first column is NULL.
   */
  @Override
  public Flow<Long> getSumOfCheckWithCustomQuery(final SupportSQLiteQuery sortQuery) {
    // Only checks is observed. A custom sum that reads banks as well will not update when only
    // banks changes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"checks"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, sortQuery, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            // Unlike customSumQuery, a NULL first column is kept as null, so collectors see null
            // for an empty SUM and 0 only for a real zero total.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            // A cursor with no rows also emits null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reports the type converters this class needs from outside. The list is empty because
   * StatusConverter is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
