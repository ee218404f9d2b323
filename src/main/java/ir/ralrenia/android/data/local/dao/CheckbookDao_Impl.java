/*
 * Stores, updates and deletes checkbook rows in a SQLite database through Room, and reads them
 * alone or joined with the banks table. Writes go through insertion, deletion and update adapters
 * and shared statements built once in the constructor, each run inside its own transaction on the
 * single database field. Reads acquire a pooled query, bind its arguments, map each cursor row to
 * Checkbook or BankModel by column name, and then close the cursor and release the query. Two
 * methods return Flows that re-run the checkbook and bank join whenever either table changes, and
 * one suspending method runs an existence check for a coroutine caller.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.ralrenia.android.data.local.model.BankModel;
import ir.ralrenia.android.data.local.model.Checkbook;
import ir.ralrenia.android.data.local.model.CheckbookAndBank;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every method works through the single database instance held below, and the adapters and shared
 * statements created in the constructor are reused across calls instead of compiling the same SQL
 * again each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckbookDao_Impl implements CheckbookDao {
  // The database that every query, transaction and Flow in this class runs against; set once in
  // the constructor and never replaced.
  private final RoomDatabase __db;

  // Inserts whole Checkbook objects; its bind method fills the thirteen placeholders in the same
  // order as the column list in its query.
  private final EntityInsertionAdapter<Checkbook> __insertionAdapterOfCheckbook;

  // Deletes by primary key only, so every field of the passed Checkbook other than checkbookID is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<Checkbook> __deletionAdapterOfCheckbook;

  // Rewrites every column of the row whose checkbookID matches the object passed in.
  private final EntityDeletionOrUpdateAdapter<Checkbook> __updateAdapterOfCheckbook;

  // Reusable statement that empties the checkbooks table; each use must pair acquire with release
  // so the shared statement is handed back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that writes into the checks table, not checkbooks; its first placeholder is
  // the new bank_id and its second is the checkbook_id filter.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBankIdOfChecksOfCheckbooks;

  // Builds every write helper up front; none of them touches the database until one of the methods
  // below uses it.
  public CheckbookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckbook = new EntityInsertionAdapter<Checkbook>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a checkbookID of 0 into NULL, so an object whose id was never set is
        // not stored under the literal key 0. OR ABORT makes a constraint conflict throw instead
        // of replacing or skipping the row.
        return "INSERT OR ABORT INTO `checkbooks` (`checkbookID`,`checkbookUuid`,`title`,`bank_id`,`account_number`,`bank_branch_name`,`bank_branch_code`,`checkNumberStart`,`check_counts`,`isArchive`,`bank_uuid`,`checkbook_create_at`,`checkbook_update_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Checkbook value) {
        // Placeholder indexes must follow the column list in the query above; adding or moving a
        // column means renumbering every bind call after it, here and in the update adapter.
        stmt.bindLong(1, value.getCheckbookID());
        // The uuid is bound with no null branch, unlike title and the other optional strings, so
        // callers must supply a non-null uuid.
        stmt.bindString(2, value.getCheckbookUuid());
        if (value.getTitle() == null) {
          // A null title is stored as SQL NULL rather than as some placeholder text, and every
          // read method below turns NULL back into a Java null.
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getBank_id());
        if (value.getAccountNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountNumber());
        }
        if (value.getBankBranchName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBankBranchName());
        }
        if (value.getBankBranchCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBankBranchCode());
        }
        stmt.bindLong(8, value.getCheckNumberStart());
        stmt.bindLong(9, value.getCheckCounts());
        // isArchive is an int on the model and is stored unchanged; the read queries filter on
        // this column with an exact integer match.
        stmt.bindLong(10, value.isArchive());
        if (value.getBank_uuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBank_uuid());
        }
        // Both timestamps are stored as doubles and read back with getDouble, so whatever unit the
        // model uses round-trips unchanged.
        stmt.bindDouble(12, value.getCreateAt());
        stmt.bindDouble(13, value.getUpdateAt());
      }
    };
    this.__deletionAdapterOfCheckbook = new EntityDeletionOrUpdateAdapter<Checkbook>(__db) {
      @Override
      protected String createQuery() {
        // Example: a Checkbook with checkbookID 7 deletes the row with key 7 whatever its title or
        // uuid say; an id that matches no row deletes nothing and does not throw.
        return "DELETE FROM `checkbooks` WHERE `checkbookID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Checkbook value) {
        // Only the key is bound, since the delete query has a single placeholder.
        stmt.bindLong(1, value.getCheckbookID());
      }
    };
    this.__updateAdapterOfCheckbook = new EntityDeletionOrUpdateAdapter<Checkbook>(__db) {
      @Override
      protected String createQuery() {
        // checkbookID appears both in SET and in WHERE, so the row is found by the object's id and
        // the key is written back with that same value; an object whose id matches no row changes
        // nothing.
        return "UPDATE OR ABORT `checkbooks` SET `checkbookID` = ?,`checkbookUuid` = ?,`title` = ?,`bank_id` = ?,`account_number` = ?,`bank_branch_name` = ?,`bank_branch_code` = ?,`checkNumberStart` = ?,`check_counts` = ?,`isArchive` = ?,`bank_uuid` = ?,`checkbook_create_at` = ?,`checkbook_update_at` = ? WHERE `checkbookID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Checkbook value) {
        // Indexes 1 to 13 mirror the insert binding exactly; index 14 feeds the WHERE clause and
        // must stay last.
        stmt.bindLong(1, value.getCheckbookID());
        stmt.bindString(2, value.getCheckbookUuid());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getBank_id());
        if (value.getAccountNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountNumber());
        }
        if (value.getBankBranchName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBankBranchName());
        }
        if (value.getBankBranchCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBankBranchCode());
        }
        stmt.bindLong(8, value.getCheckNumberStart());
        stmt.bindLong(9, value.getCheckCounts());
        stmt.bindLong(10, value.isArchive());
        if (value.getBank_uuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBank_uuid());
        }
        stmt.bindDouble(12, value.getCreateAt());
        stmt.bindDouble(13, value.getUpdateAt());
        // Binding the object's own id to the WHERE clause is what ties this update to that one
        // row.
        stmt.bindLong(14, value.getCheckbookID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every checkbook row is removed, archived or not.
        final String _query = "Delete from checkbooks";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBankIdOfChecksOfCheckbooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: binding 3 and then 5 sets bank_id to 3 on every check whose checkbook_id is 5.
        final String _query = "UPDATE checks set bank_id=? where checkbook_id=?";
        return _query;
      }
    };
  }

  // Inserts all given checkbooks in one transaction. If any insert aborts,
  // setTransactionSuccessful is never reached, so endTransaction rolls back the rows already
  // inserted by this call and the exception reaches the caller. An empty array opens and commits a
  // transaction that writes nothing.
  @Override
  public void add(final Checkbook... checkbooks) {
    // Checks that this blocking call is not made from inside a suspending transaction, where a
    // blocking database call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its compiled statement once per element, in array order.
      __insertionAdapterOfCheckbook.insert(checkbooks);
      // Marks success only after every insert has returned; without this call endTransaction would
      // roll the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row keyed by checkBook's checkbookID in its own transaction; the count of deleted
  // rows is dropped, so a missing row goes unreported.
  @Override
  public void delete(final Checkbook checkBook) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the delete for this one object.
      __deletionAdapterOfCheckbook.handle(checkBook);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every field of checkBook over the stored row with the same checkbookID, in its own
  // transaction; a constraint conflict throws before commit, leaving the row as it was.
  @Override
  public void update(final Checkbook checkBook) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCheckbook.handle(checkBook);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the checkbooks table in one transaction; the checks and banks tables are not touched
  // by this statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it goes back to the shared holder even when execution or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports how many rows were removed, but this method does not pass
        // that number on.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Points every check of one checkbook at another bank by rewriting bank_id in the checks table;
  // the checkbooks row itself is not changed here.
  @Override
  public void updateBankIdOfChecksOfCheckbooks(final int checkbookID, final int bankId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBankIdOfChecksOfCheckbooks.acquire();
    int _argIndex = 1;
    // Arguments are bound in SQL placeholder order, which reverses the parameter order: bankId
    // fills bank_id=? and checkbookID fills checkbook_id=?.
    _stmt.bindLong(_argIndex, bankId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, checkbookID);
    try {
      __db.beginTransaction();
      try {
        // One statement updates all matching checks at once; a checkbook with no checks matches
        // zero rows, which is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBankIdOfChecksOfCheckbooks.release(_stmt);
    }
  }

  // Reads every checkbook row, archived or not, into a new list; an empty table gives an empty
  // list rather than null.
  @Override
  public List<Checkbook> getAll() {
    final String _sql = "SELECT * FROM checkbooks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow fails
      // at once if the result lacks an expected column instead of reading a wrong position.
      final int _cursorIndexOfCheckbookID = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookID");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookUuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
      final int _cursorIndexOfBankBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_name");
      final int _cursorIndexOfBankBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_code");
      final int _cursorIndexOfCheckNumberStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumberStart");
      final int _cursorIndexOfCheckCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "check_counts");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchive");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_update_at");
      // Sized to the row count so the list does not have to grow while rows are added.
      final List<Checkbook> _result = new ArrayList<Checkbook>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row in turn and the
      // loop ends when it returns false.
      while(_cursor.moveToNext()) {
        final Checkbook _item;
        final int _tmpCheckbookID;
        _tmpCheckbookID = _cursor.getInt(_cursorIndexOfCheckbookID);
        final String _tmpCheckbookUuid;
        _tmpCheckbookUuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        final String _tmpTitle;
        // Only the string columns get an isNull check; the int and double columns are read
        // directly with getInt and getDouble.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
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
        final int _tmpArchive;
        // The archive flag is read as a raw int and passed on unchanged, matching how add and
        // update stored it.
        _tmpArchive = _cursor.getInt(_cursorIndexOfArchive);
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        // Constructor argument order must match Checkbook's parameter order; the same thirteen
        // values are mapped the same way in every read method below.
        _item = new Checkbook(_tmpCheckbookID,_tmpCheckbookUuid,_tmpTitle,_tmpBank_id,_tmpAccountNumber,_tmpBankBranchName,_tmpBankBranchCode,_tmpCheckNumberStart,_tmpCheckCounts,_tmpArchive,_tmpBank_uuid,_tmpCreateAt,_tmpUpdateAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally returns both even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow of the checkbooks whose isArchive equals the given value, each paired with its
  // bank. Collecting the Flow runs the query, and it runs again whenever the checkbooks or banks
  // table changes, emitting a fresh list each time.
  @Override
  public Flow<List<CheckbookAndBank>> readAllCheckbookAndBank(final int isArchive) {
    // INNER JOIN keeps only checkbooks whose bank_id matches a bankID in banks, so a checkbook
    // pointing at a missing bank is left out of the list rather than returned with a null bank.
    final String _sql = "SELECT  checkbooks.*,banks.*  FROM checkbooks INNER JOIN banks ON bankID = bank_id Where isArchive=?";
    // The query is acquired and bound once, outside the callable, because the callable can run
    // many times for a single Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isArchive);
    // The table names listed here decide which writes trigger a re-query; a further table added to
    // the join would also have to be listed here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"checkbooks","banks"}, new Callable<List<CheckbookAndBank>>() {
      @Override
      public List<CheckbookAndBank> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Both tables' columns arrive in one cursor; lookups by name work because the names
          // differ, such as bank_uuid on checkbooks against bankUuid on banks, and the prefixed
          // create and update columns.
          final int _cursorIndexOfCheckbookID = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookID");
          final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookUuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
          final int _cursorIndexOfBankBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_name");
          final int _cursorIndexOfBankBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_code");
          final int _cursorIndexOfCheckNumberStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumberStart");
          final int _cursorIndexOfCheckCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "check_counts");
          final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchive");
          final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_create_at");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_update_at");
          // From here on the indexes point at the bank half of the joined row.
          final int _cursorIndexOfBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
          final int _cursorIndexOfBankUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankUuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBank");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfCreateAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_create_at");
          final int _cursorIndexOfUpdateAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_update_at");
          final List<CheckbookAndBank> _result = new ArrayList<CheckbookAndBank>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckbookAndBank _item;
            final Checkbook _tmpCheckbook;
            final int _tmpCheckbookID;
            _tmpCheckbookID = _cursor.getInt(_cursorIndexOfCheckbookID);
            final String _tmpCheckbookUuid;
            _tmpCheckbookUuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpBank_id;
            _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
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
            final int _tmpArchive;
            _tmpArchive = _cursor.getInt(_cursorIndexOfArchive);
            final String _tmpBank_uuid;
            if (_cursor.isNull(_cursorIndexOfBankUuid)) {
              _tmpBank_uuid = null;
            } else {
              _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
            }
            final double _tmpCreateAt;
            _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
            final double _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
            // The checkbook half is built before the bank half is read; both come from the same
            // cursor row.
            _tmpCheckbook = new Checkbook(_tmpCheckbookID,_tmpCheckbookUuid,_tmpTitle,_tmpBank_id,_tmpAccountNumber,_tmpBankBranchName,_tmpBankBranchCode,_tmpCheckNumberStart,_tmpCheckCounts,_tmpArchive,_tmpBank_uuid,_tmpCreateAt,_tmpUpdateAt);
            final BankModel _tmpBank;
            final int _tmpBankID;
            _tmpBankID = _cursor.getInt(_cursorIndexOfBankID);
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUserBank);
            // The flag is stored as an integer and any non-zero value reads as true: 1 and 2 both
            // give true, only 0 gives false.
            _tmpIsUserBank = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final double _tmpCreateAt_1;
            _tmpCreateAt_1 = _cursor.getDouble(_cursorIndexOfCreateAt_1);
            final double _tmpUpdateAt_1;
            _tmpUpdateAt_1 = _cursor.getDouble(_cursorIndexOfUpdateAt_1);
            // BankModel takes the two flags as the booleans converted just above.
            _tmpBank = new BankModel(_tmpBankID,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt_1,_tmpUpdateAt_1);
            // CheckbookAndBank is built empty and then filled by setters, one checkbook and one
            // bank per joined row.
            _item = new CheckbookAndBank();
            _item.setCheckbook(_tmpCheckbook);
            _item.setBank(_tmpBank);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the bound query has to survive for the next re-run of
          // this callable.
          _cursor.close();
        }
      }

      // The pooled query is released when this callable is garbage-collected, since no later
      // re-run can use it after that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same join and archive filter as readAllCheckbookAndBank, but run once on the calling thread
  // and returned as a plain list; later table changes are not reflected in it.
  @Override
  public List<CheckbookAndBank> readAllCheckbookAndBankNotLive(final int isArchive) {
    final String _sql = "SELECT  checkbooks.*,banks.*  FROM checkbooks INNER JOIN banks ON bankID = bank_id Where isArchive=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isArchive);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCheckbookID = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookID");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookUuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
      final int _cursorIndexOfBankBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_name");
      final int _cursorIndexOfBankBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_code");
      final int _cursorIndexOfCheckNumberStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumberStart");
      final int _cursorIndexOfCheckCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "check_counts");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchive");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_update_at");
      final int _cursorIndexOfBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
      final int _cursorIndexOfBankUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankUuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBank");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfCreateAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_create_at");
      final int _cursorIndexOfUpdateAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_update_at");
      // The rows are mapped exactly as in the live query, one CheckbookAndBank per joined row.
      final List<CheckbookAndBank> _result = new ArrayList<CheckbookAndBank>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckbookAndBank _item;
        final Checkbook _tmpCheckbook;
        final int _tmpCheckbookID;
        _tmpCheckbookID = _cursor.getInt(_cursorIndexOfCheckbookID);
        final String _tmpCheckbookUuid;
        _tmpCheckbookUuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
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
        final int _tmpArchive;
        _tmpArchive = _cursor.getInt(_cursorIndexOfArchive);
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        _tmpCheckbook = new Checkbook(_tmpCheckbookID,_tmpCheckbookUuid,_tmpTitle,_tmpBank_id,_tmpAccountNumber,_tmpBankBranchName,_tmpBankBranchCode,_tmpCheckNumberStart,_tmpCheckCounts,_tmpArchive,_tmpBank_uuid,_tmpCreateAt,_tmpUpdateAt);
        final BankModel _tmpBank;
        final int _tmpBankID;
        _tmpBankID = _cursor.getInt(_cursorIndexOfBankID);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserBank);
        _tmpIsUserBank = _tmp != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        final double _tmpCreateAt_1;
        _tmpCreateAt_1 = _cursor.getDouble(_cursorIndexOfCreateAt_1);
        final double _tmpUpdateAt_1;
        _tmpUpdateAt_1 = _cursor.getDouble(_cursorIndexOfUpdateAt_1);
        _tmpBank = new BankModel(_tmpBankID,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt_1,_tmpUpdateAt_1);
        _item = new CheckbookAndBank();
        _item.setCheckbook(_tmpCheckbook);
        _item.setBank(_tmpBank);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one checkbook and its bank by checkbookID; returns null when no checkbook has that id
  // or when its bank_id has no matching bank, since the inner join drops such a row.
  @Override
  public CheckbookAndBank readCheckbookAndBank(final int checkbookID) {
    final String _sql = "SELECT  checkbooks.*,banks.*  FROM checkbooks INNER JOIN banks ON bankID = bank_id where checkbookID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkbookID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCheckbookID = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookID");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookUuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
      final int _cursorIndexOfBankBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_name");
      final int _cursorIndexOfBankBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_code");
      final int _cursorIndexOfCheckNumberStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumberStart");
      final int _cursorIndexOfCheckCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "check_counts");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchive");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_update_at");
      final int _cursorIndexOfBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
      final int _cursorIndexOfBankUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankUuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBank");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfCreateAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_create_at");
      final int _cursorIndexOfUpdateAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_update_at");
      final CheckbookAndBank _result;
      // moveToFirst reads at most the first row; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final Checkbook _tmpCheckbook;
        final int _tmpCheckbookID;
        _tmpCheckbookID = _cursor.getInt(_cursorIndexOfCheckbookID);
        final String _tmpCheckbookUuid;
        _tmpCheckbookUuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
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
        final int _tmpArchive;
        _tmpArchive = _cursor.getInt(_cursorIndexOfArchive);
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        _tmpCheckbook = new Checkbook(_tmpCheckbookID,_tmpCheckbookUuid,_tmpTitle,_tmpBank_id,_tmpAccountNumber,_tmpBankBranchName,_tmpBankBranchCode,_tmpCheckNumberStart,_tmpCheckCounts,_tmpArchive,_tmpBank_uuid,_tmpCreateAt,_tmpUpdateAt);
        final BankModel _tmpBank;
        final int _tmpBankID;
        _tmpBankID = _cursor.getInt(_cursorIndexOfBankID);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserBank);
        _tmpIsUserBank = _tmp != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        final double _tmpCreateAt_1;
        _tmpCreateAt_1 = _cursor.getDouble(_cursorIndexOfCreateAt_1);
        final double _tmpUpdateAt_1;
        _tmpUpdateAt_1 = _cursor.getDouble(_cursorIndexOfUpdateAt_1);
        _tmpBank = new BankModel(_tmpBankID,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt_1,_tmpUpdateAt_1);
        _result = new CheckbookAndBank();
        _result.setCheckbook(_tmpCheckbook);
        _result.setBank(_tmpBank);
      } else {
        // No row yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows in checks that belong to the checkbook. Example: three checks with
  // checkbook_id 4 give 3 for checkbookID 4, and an id with no checks gives 0.
  @Override
  public int usedChecks(final int checkbookID) {
    final String _sql = "SELECT COUNT(*) from checks where checkbook_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkbookID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even when nothing matches, so the 0 branch only covers a cursor
      // that comes back with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all checkbook rows, archived ones included, since the query has no filter.
  @Override
  public int checkbookCount() {
    final String _sql = "SELECT COUNT(*) from checkbooks ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first checkbook whose checkbookUuid equals uuid, or null when none does; the match
  // is SQLite's exact text comparison.
  @Override
  public Checkbook findByUuid(final String uuid) {
    final String _sql = "SELECT * FROM checkbooks Where checkbookUuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCheckbookID = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookID");
      final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookUuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
      final int _cursorIndexOfBankBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_name");
      final int _cursorIndexOfBankBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_code");
      final int _cursorIndexOfCheckNumberStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumberStart");
      final int _cursorIndexOfCheckCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "check_counts");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchive");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_update_at");
      final Checkbook _result;
      // Only the first matching row is mapped.
      if(_cursor.moveToFirst()) {
        final int _tmpCheckbookID;
        _tmpCheckbookID = _cursor.getInt(_cursorIndexOfCheckbookID);
        final String _tmpCheckbookUuid;
        _tmpCheckbookUuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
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
        final int _tmpArchive;
        _tmpArchive = _cursor.getInt(_cursorIndexOfArchive);
        final String _tmpBank_uuid;
        if (_cursor.isNull(_cursorIndexOfBankUuid)) {
          _tmpBank_uuid = null;
        } else {
          _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
        }
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        _result = new Checkbook(_tmpCheckbookID,_tmpCheckbookUuid,_tmpTitle,_tmpBank_id,_tmpAccountNumber,_tmpBankBranchName,_tmpBankBranchCode,_tmpCheckNumberStart,_tmpCheckCounts,_tmpArchive,_tmpBank_uuid,_tmpCreateAt,_tmpUpdateAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a bank by bankUuid and returns it as a BankModel, or null when no bank has that uuid.
  @Override
  public BankModel findBankByUuid(final String uuid) {
    final String _sql = "SELECT * FROM banks Where bankUuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bankUuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBank");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_update_at");
      final BankModel _result;
      // Only the first matching row is mapped; an empty result falls through to null.
      if(_cursor.moveToFirst()) {
        final int _tmpBankID;
        _tmpBankID = _cursor.getInt(_cursorIndexOfBankID);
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
        _tmpIsUserBank = _tmp != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        _result = new BankModel(_tmpBankID,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt,_tmpUpdateAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending check for whether at least one checkbook exists. Seen from Java, a suspend function
  // takes the Continuation and returns Object, which is either the result or a marker that the
  // coroutine suspended. CoroutinesRoom.execute runs the callable for the coroutine caller and
  // resumes it with the Boolean.
  @Override
  public Object doesUserHaveData(final Continuation<? super Boolean> $completion) {
    // EXISTS stops at the first row and returns 1 or 0, so it does not count every checkbook.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM checkbooks)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final int _tmp;
            // The single column holds 1 or 0; any non-zero value maps to true.
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          // This callable runs once per call, so unlike the Flow callables it releases the pooled
          // query right after reading.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow form of readCheckbookAndBank: emits the joined checkbook and bank for the id, emits again
  // after any write to checkbooks or banks, and emits null while no joined row exists, for example
  // after the checkbook is deleted.
  @Override
  public Flow<CheckbookAndBank> findCheckbookAndBankById(final int checkbookID) {
    final String _sql = "SELECT checkbooks.*,banks.*  FROM checkbooks INNER JOIN banks ON bankID = bank_id where checkbookID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkbookID);
    // Writes to either listed table trigger a re-query, even writes that do not touch this
    // checkbook or its bank.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"checkbooks","banks"}, new Callable<CheckbookAndBank>() {
      @Override
      public CheckbookAndBank call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCheckbookID = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookID");
          final int _cursorIndexOfCheckbookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbookUuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
          final int _cursorIndexOfBankBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_name");
          final int _cursorIndexOfBankBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_branch_code");
          final int _cursorIndexOfCheckNumberStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNumberStart");
          final int _cursorIndexOfCheckCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "check_counts");
          final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchive");
          final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_uuid");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_create_at");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbook_update_at");
          final int _cursorIndexOfBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
          final int _cursorIndexOfBankUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bankUuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBank");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfCreateAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_create_at");
          final int _cursorIndexOfUpdateAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_update_at");
          final CheckbookAndBank _result;
          if(_cursor.moveToFirst()) {
            final Checkbook _tmpCheckbook;
            final int _tmpCheckbookID;
            _tmpCheckbookID = _cursor.getInt(_cursorIndexOfCheckbookID);
            final String _tmpCheckbookUuid;
            _tmpCheckbookUuid = _cursor.getString(_cursorIndexOfCheckbookUuid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpBank_id;
            _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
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
            final int _tmpArchive;
            _tmpArchive = _cursor.getInt(_cursorIndexOfArchive);
            final String _tmpBank_uuid;
            if (_cursor.isNull(_cursorIndexOfBankUuid)) {
              _tmpBank_uuid = null;
            } else {
              _tmpBank_uuid = _cursor.getString(_cursorIndexOfBankUuid);
            }
            final double _tmpCreateAt;
            _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
            final double _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
            _tmpCheckbook = new Checkbook(_tmpCheckbookID,_tmpCheckbookUuid,_tmpTitle,_tmpBank_id,_tmpAccountNumber,_tmpBankBranchName,_tmpBankBranchCode,_tmpCheckNumberStart,_tmpCheckCounts,_tmpArchive,_tmpBank_uuid,_tmpCreateAt,_tmpUpdateAt);
            final BankModel _tmpBank;
            final int _tmpBankID;
            _tmpBankID = _cursor.getInt(_cursorIndexOfBankID);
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUserBank);
            _tmpIsUserBank = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final double _tmpCreateAt_1;
            _tmpCreateAt_1 = _cursor.getDouble(_cursorIndexOfCreateAt_1);
            final double _tmpUpdateAt_1;
            _tmpUpdateAt_1 = _cursor.getDouble(_cursorIndexOfUpdateAt_1);
            _tmpBank = new BankModel(_tmpBankID,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt_1,_tmpUpdateAt_1);
            _result = new CheckbookAndBank();
            _result.setCheckbook(_tmpCheckbook);
            _result.setBank(_tmpBank);
          } else {
            // A null is emitted rather than skipped, so collectors see when the row disappears.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, because every re-run binds nothing
        // new and reuses this query.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps straight to an int, double or String on the
  // models, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
