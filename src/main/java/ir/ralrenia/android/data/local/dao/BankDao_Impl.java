/*
 * Implements reads and writes of the banks table on a Room database. The constructor prepares the
 * insert, delete and update adapters and the reusable statements. Each method binds its arguments,
 * runs inside a transaction or over a cursor, and maps rows back to BankModel by column name.
 * Blocking methods assert they are not inside a suspending transaction, while deleteBankByUuid,
 * updateBankByUuid and doesUserHaveData run as suspend calls through CoroutinesRoom. getAllBanks
 * returns a Flow that queries the table again after the table changes. Row mapping is repeated in
 * every query, so a change to a column or to BankModel's constructor must be made in each one.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for the banks table. Rows are looked up by their client-made bankUuid
 * or by bankID; each write runs inside its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BankDao_Impl implements BankDao {
  // One database serves every adapter and statement below, and its transactions wrap each write.
  private final RoomDatabase __db;

  // Used only by add.
  private final EntityInsertionAdapter<BankModel> __insertionAdapterOfBankModel;

  // Used only by addAll.
  private final EntityInsertionAdapter<BankModel> __insertionAdapterOfBankModel_1;

  // Binds only bankID, so every other field of the passed model is ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<BankModel> __deletionAdapterOfBankModel;

  // Rewrites all eight columns of the row whose bankID matches the model's.
  private final EntityDeletionOrUpdateAdapter<BankModel> __updateAdapterOfBankModel;

  // Shared statements are acquired before each use and released after it, so one compiled
  // statement is reused whenever it is free.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBankByUuid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBankByUuid;

  // Only the statement holders are built here; no SQL runs until a method is called.
  public BankDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankModel = new EntityInsertionAdapter<BankModel>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE deletes a row with the same bankID first, so add() overwrites a bank in place of
        // updating it; an ID of 0 becomes NULL and gets a new rowid.
        return "INSERT OR REPLACE INTO `banks` (`bankID`,`bankUuid`,`name`,`logoUrl`,`isUserBank`,`isFavorite`,`bank_create_at`,`bank_update_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BankModel value) {
        stmt.bindLong(1, value.getBankID());
        // bankUuid is bound without a null check, so every model passed in must carry a uuid.
        stmt.bindString(2, value.getBankUuid());
        // Name and logo may be null, and they are then stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        // Booleans are stored as integers, e.g. isUserBank true binds 1 and false binds 0.
        final int _tmp = value.isUserBank() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Both timestamps are stored through bindDouble, matching the double fields of the model.
        stmt.bindDouble(7, value.getCreateAt());
        stmt.bindDouble(8, value.getUpdateAt());
      }
    };
    this.__insertionAdapterOfBankModel_1 = new EntityInsertionAdapter<BankModel>(__db) {
      @Override
      protected String createQuery() {
        // ABORT fails the insert on a key clash; addAll runs it inside one transaction, so one clash
        // keeps none of the rows.
        return "INSERT OR ABORT INTO `banks` (`bankID`,`bankUuid`,`name`,`logoUrl`,`isUserBank`,`isFavorite`,`bank_create_at`,`bank_update_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BankModel value) {
        // This binding matches the REPLACE adapter field for field; the two adapters differ only
        // in how a key clash is handled.
        stmt.bindLong(1, value.getBankID());
        stmt.bindString(2, value.getBankUuid());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        final int _tmp = value.isUserBank() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindDouble(7, value.getCreateAt());
        stmt.bindDouble(8, value.getUpdateAt());
      }
    };
    this.__deletionAdapterOfBankModel = new EntityDeletionOrUpdateAdapter<BankModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `banks` WHERE `bankID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BankModel value) {
        // Only the key is bound; a model whose bankID matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getBankID());
      }
    };
    this.__updateAdapterOfBankModel = new EntityDeletionOrUpdateAdapter<BankModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `banks` SET `bankID` = ?,`bankUuid` = ?,`name` = ?,`logoUrl` = ?,`isUserBank` = ?,`isFavorite` = ?,`bank_create_at` = ?,`bank_update_at` = ? WHERE `bankID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BankModel value) {
        // Placeholders 1 to 8 follow the same column order as the insert adapters.
        stmt.bindLong(1, value.getBankID());
        stmt.bindString(2, value.getBankUuid());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        final int _tmp = value.isUserBank() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindDouble(7, value.getCreateAt());
        stmt.bindDouble(8, value.getUpdateAt());
        // Parameter 9 feeds the WHERE clause and must stay equal to parameter 1.
        stmt.bindLong(9, value.getBankID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Checks and checkbooks reference banks with ON DELETE CASCADE, so they go too.
        final String _query = "DELETE FROM banks";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBankByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM banks WHERE bankUuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBankByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Renames the bank and stamps its update time; the placeholders are name, update time
        // and uuid, in that order.
        final String _query = "UPDATE banks SET name = ?, bank_update_at = ? WHERE bankUuid = ?";
        return _query;
      }
    };
  }

  // Returns the rowid that insertAndReturnId reports for the written row.
  @Override
  public long add(final BankModel bank) {
    // Throws when called from inside a suspending Room transaction, so callers in coroutines must
    // use the suspend methods instead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBankModel.insertAndReturnId(bank);
      // When the adapter throws, this line is skipped and the endTransaction in finally rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAll(final List<BankModel> bankModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBankModel_1.insert(bankModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BankModel bank) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBankModel.handle(bank);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BankModel bankModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A model whose bankID matches no row changes nothing and raises no error.
      __updateAdapterOfBankModel.handle(bankModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object deleteBankByUuid(final String uuid, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable as a transaction on its own executor; the result
    // comes back through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBankByUuid.acquire();
        int _argIndex = 1;
        // A null uuid is bound as NULL, and since = NULL matches no row, nothing is deleted.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBankByUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateBankByUuid(final String uuid, final String name, final double updateAt,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBankByUuid.acquire();
        int _argIndex = 1;
        // name is bound without a null check, so callers must pass a non-null name.
        _stmt.bindString(_argIndex, name);
        _argIndex = 2;
        // For example, uuid u1, name Savings and updateAt 100.0 set only the name and
        // bank_update_at of row u1 and leave the other columns as they were.
        _stmt.bindDouble(_argIndex, updateAt);
        _argIndex = 3;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            // Zero matching rows is not an error, and the call still returns Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateBankByUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<BankModel> getAll() {
    // A blocking read of every row; an empty table gives an empty list.
    final String _sql = "SELECT * FROM banks";
    // Takes a pooled query holder with zero arguments, which is handed back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied into memory, so it is read directly and closed
    // in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking indexes up by name throws when a column is missing, rather than reading the wrong
      // one.
      final int _cursorIndexOfBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
      final int _cursorIndexOfBankUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bankUuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfIsUserBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBank");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_update_at");
      // Sizing the list by the row count avoids regrowing it while the rows are read.
      final List<BankModel> _result = new ArrayList<BankModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankModel _item;
        final int _tmpBankID;
        _tmpBankID = _cursor.getInt(_cursorIndexOfBankID);
        final String _tmpBankUuid;
        // bankUuid is read without a null check, in line with its non-null binding on insert.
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
        // Any non-zero stored value reads as true, e.g. both 1 and 2 give true.
        _tmpIsUserBank = _tmp != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        final double _tmpCreateAt;
        _tmpCreateAt = _cursor.getDouble(_cursorIndexOfCreateAt);
        final double _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getDouble(_cursorIndexOfUpdateAt);
        // The argument order is id, uuid, name, logo, user flag, favourite flag, create time,
        // update time, and each mapping below repeats it.
        _item = new BankModel(_tmpBankID,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt,_tmpUpdateAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BankModel> getUserAllBanks() {
    // Runs the same unfiltered SELECT as getAll and maps rows the same way, so both methods return
    // every bank.
    final String _sql = "SELECT * FROM banks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final List<BankModel> _result = new ArrayList<BankModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankModel _item;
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
        _item = new BankModel(_tmpBankID,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt,_tmpUpdateAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object doesUserHaveData(final Continuation<? super Boolean> $completion) {
    // EXISTS gives one row holding 1 or 0, so the result is true exactly when the table has at
    // least one row.
    final String _sql = "SELECT EXISTS(SELECT * FROM banks)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // The else branch is only a fallback, since EXISTS returns one row.
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps the first row whose bankUuid equals the argument; a null uuid matches no row under =.
  @Override
  public BankModel findByUuid(final String uuid) {
    final String _sql = "SELECT * FROM banks Where bankUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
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
      // When several rows share a uuid, only the first one SQLite returns is mapped.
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
      // No row gives null even though the DAO declares a non-null result.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks a bank up by its key; when no row has that bankID, the result is null.
  @Override
  public BankModel getBankById(final int bankId) {
    final String _sql = "select * from banks where bankID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding.
    _statement.bindLong(_argIndex, bankId);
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

  // Performs the same lookup and mapping as findByUuid, but inside a transaction that commits even
  // though it only reads.
  @Override
  public BankModel getBankByUuid(final String uuid) {
    final String _sql = "Select * from banks where bankUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction is opened after the assert and closed in the outer finally, so it ends even
    // when the cursor or the mapping throws.
    __db.beginTransaction();
    try {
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
        // Success is marked before returning, so endTransaction commits rather than rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a cold Flow of the whole table; each collector runs the query and then runs it again
  // after any write to banks.
  @Override
  public Flow<List<BankModel>> getAllBanks() {
    final String _sql = "SELECT * FROM banks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs whenever the banks table changes; the statement is kept for every re-run and freed
    // in finalize.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"banks"}, new Callable<List<BankModel>>() {
      @Override
      public List<BankModel> call() throws Exception {
        // Each run reads inside a transaction, so the list reflects a single consistent view of
        // the table.
        __db.beginTransaction();
        try {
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
            final List<BankModel> _result = new ArrayList<BankModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BankModel _item;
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
              _item = new BankModel(_tmpBankID,_tmpBankUuid,_tmpName,_tmpLogoUrl,_tmpIsUserBank,_tmpIsFavorite,_tmpCreateAt,_tmpUpdateAt);
              _result.add(_item);
            }
            // Nothing was written here, so committing only closes the read cleanly.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed after each run; _statement stays acquired for the next
            // emission.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This DAO needs no type converters, because every column maps to a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
