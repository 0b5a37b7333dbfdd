/*
 * Stores and reads Unit rows in a Room database through hand-bound SQLite statements. Writes use
 * three statement holders built once in the constructor: an insert adapter that replaces on id
 * conflict, a delete adapter keyed on id, and a shared DELETE of the whole table, each run inside
 * its own transaction. Reads funnel through queryList or queryLong, which run the query, close the
 * cursor and release the pooled RoomSQLiteQuery. queryList and findByQuery map the rows with
 * readUnits, which rebuilds each Unit column by column.
 */
package app.unit.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.rz2.checklistfacil.entity.City;
import br.com.rz2.checklistfacil.entity.Country;
import br.com.rz2.checklistfacil.entity.State;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.entity.UnitType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO of the unit table of the per-user database. The country, state, city and unit type are
 * stored by id; a loaded unit carries objects holding only that id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitDaoImpl implements UnitDao {
  private final RoomDatabase __db;

  // Binds one Unit into a 21-parameter INSERT OR REPLACE, and insertAll reuses it for every
  // element.
  private final EntityInsertionAdapter<Unit> __insertionAdapterOfUnit;

  private final EntityDeletionOrUpdateAdapter<Unit> __deletionAdapterOfUnit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnit = new EntityInsertionAdapter<Unit>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Unit entity) {
        // Parameter indexes follow the column list in createQuery, from 1 for id to 21 for
        // unitRegion. Reordering either side would store values in the wrong columns.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAddress());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        statement.bindLong(5, entity.getTypeId());
        // The boxed Boolean stays tri-state: null is stored as SQL NULL, true as 1 and false as 0.
        // Rows stored as NULL match neither of the qrCodeRequired = 0 filters below.
        final Integer _tmp6 = entity.getQrCodeRequired() == null ? null : (entity.getQrCodeRequired() ? 1 : 0);
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp6);
        }
        if (entity.getQrCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getQrCode());
        }
        // Only the related object's id is written. A null object stores NULL, and no other field
        // of that object is saved here.
        if (entity.getCountry() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCountry().getId());
        }
        if (entity.getState() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getState().getId());
        }
        if (entity.getCity() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCity().getId());
        }
        if (entity.getUnitType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUnitType().getId());
        }
        if (entity.getChecklists() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getChecklists());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getLongitude());
        }
        if (entity.getZipCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getZipCode());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getNumber());
        }
        if (entity.getAdjunct() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAdjunct());
        }
        // These two flags are written with no null branch, always as 1 or 0, and readUnits
        // likewise reads them without an isNull check.
        statement.bindLong(18, entity.getSiengeEnterprise() ? 1 : 0);
        statement.bindLong(19, entity.getSiengePurchaseOrders() ? 1 : 0);
        if (entity.getUnitFieldsJson() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getUnitFieldsJson());
        }
        if (entity.getUnitRegion() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getUnitRegion());
        }
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row with the same id and then inserts the
        // new one, instead of failing on the conflict.
        return "INSERT OR REPLACE INTO `unit` (`id`,`name`,`address`,`email`,`typeId`,`qrCodeRequired`,`qrCode`,`country_id`,`state_id`,`city_id`,`unitType_id`,`checklists`,`latitude`,`longitude`,`zipCode`,`number`,`adjunct`,`siengeEnterprise`,`siengePurchaseOrders`,`unitFieldsJson`,`unitRegion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfUnit = new EntityDeletionOrUpdateAdapter<Unit>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Unit entity) {
        // Only the id is bound, so delete removes the row by key whatever the unit's other fields
        // hold.
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `unit` WHERE `id` = ?";
      }
    };
    // A SharedSQLiteStatement lets deleteAll acquire one compiled statement and release it for
    // reuse, instead of compiling it on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM unit";
      }
    };
  }

  // This DAO lists no type converters; each field is bound with a plain string, long or double
  // call.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<? extends Unit> units) {
    // If insert throws partway through the list, setTransactionSuccessful is skipped and
    // endTransaction rolls back every row already written, so the list is stored all or nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnit.insert(units);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Unit unit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the id-keyed DELETE. A unit whose id matches no row changes nothing.
      __deletionAdapterOfUnit.handle(unit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back to the holder even when the delete or the commit throws.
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
  public List<Unit> getAll() {
    return queryList(RoomSQLiteQuery.acquire("SELECT * FROM unit ORDER BY name ASC", 0));
  }

  @Override
  public Unit getById(final int id) {
    // LIMIT 1, together with the empty check below, gives null when no row has this id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM unit WHERE id = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    final List<Unit> _result = queryList(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public Unit findByQrCode(final String qrCode) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM unit WHERE qrCode = ? LIMIT 1", 1);
    // A null qrCode binds NULL, and qrCode = NULL is never true in SQL, so a null argument always
    // returns null.
    if (qrCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, qrCode);
    }
    final List<Unit> _result = queryList(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Unit> findByQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Only the cursor is closed here, and the query object stays the caller's. Its SELECT must
    // return every column that readUnits looks up, or getColumnIndexOrThrow throws.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      return readUnits(_cursor);
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long countAll() {
    return queryLong(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM unit", 0));
  }

  @Override
  public long count() {
    // COUNT(id) counts only rows whose id is not NULL, so it matches countAll's COUNT(*) whenever
    // no id is NULL.
    return queryLong(RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM unit", 0));
  }

  @Override
  public List<Unit> listRange(final long limit, final long offset) {
    // Pages by id, unlike listPage, which pages by name; for example, limit 50 and offset 100
    // returns rows 101 to 150 of that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM unit ORDER BY id ASC LIMIT ? OFFSET ?", 2);
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    return queryList(_statement);
  }

  @Override
  public List<Unit> listPage(final long limit, final long offset) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM unit ORDER BY name ASC LIMIT ? OFFSET ?", 2);
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    return queryList(_statement);
  }

  @Override
  public List<Unit> getUnitsWithoutQrCode(final long limit, final long offset) {
    // Only rows whose flag is exactly 0 qualify. This is the same filter countWithNullQrCode uses,
    // so that count gives the total for these pages.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM unit WHERE qrCodeRequired = 0 ORDER BY name ASC LIMIT ? OFFSET ?", 2);
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    return queryList(_statement);
  }

  @Override
  public long countWithNullQrCode() {
    return queryLong(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM unit WHERE qrCodeRequired = 0", 0));
  }

  @Override
  public long countWithQrCode() {
    // IS NOT NULL drops missing codes, and the second test also drops codes of zero length.
    return queryLong(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM unit WHERE qrCode IS NOT NULL AND qrCode != ''", 0));
  }

  private long queryLong(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty result gives 0 rather than an error. A COUNT without GROUP BY always returns one
      // row, so for these callers the fallback never triggers.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      // release returns the RoomSQLiteQuery to Room's shared pool, so it must not be used after
      // this point.
      _statement.release();
    }
  }

  private List<Unit> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readUnits(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<Unit> readUnits(final Cursor _cursor) {
    // Columns are looked up by name once per cursor, so the mapping does not depend on column
    // order. A missing column throws here, before any row is read.
    final int _indexId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _indexName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _indexAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
    final int _indexEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _indexTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
    final int _indexQrCodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeRequired");
    final int _indexQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
    final int _indexCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
    final int _indexState = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
    final int _indexCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
    final int _indexUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType_id");
    final int _indexChecklists = CursorUtil.getColumnIndexOrThrow(_cursor, "checklists");
    final int _indexLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
    final int _indexLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
    final int _indexZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
    final int _indexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
    final int _indexAdjunct = CursorUtil.getColumnIndexOrThrow(_cursor, "adjunct");
    final int _indexSiengeEnterprise = CursorUtil.getColumnIndexOrThrow(_cursor, "siengeEnterprise");
    final int _indexSiengePurchaseOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "siengePurchaseOrders");
    final int _indexUnitFieldsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "unitFieldsJson");
    final int _indexUnitRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "unitRegion");
    // getCount only presizes the list; the loop still reads rows with moveToNext.
    final List<Unit> _result = new ArrayList<Unit>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Unit _item = new Unit();
      // id and typeId are read without an isNull check, unlike the nullable columns around them.
      _item.setId(_cursor.getInt(_indexId));
      _item.setName(_cursor.isNull(_indexName) ? null : _cursor.getString(_indexName));
      _item.setAddress(_cursor.isNull(_indexAddress) ? null : _cursor.getString(_indexAddress));
      _item.setEmail(_cursor.isNull(_indexEmail) ? null : _cursor.getString(_indexEmail));
      _item.setTypeId(_cursor.getInt(_indexTypeId));
      // The flag is restored tri-state: NULL gives null, any non-zero integer gives true and 0
      // gives false.
      _item.setQrCodeRequired(_cursor.isNull(_indexQrCodeRequired) ? null : _cursor.getInt(_indexQrCodeRequired) != 0);
      _item.setQrCode(_cursor.isNull(_indexQrCode) ? null : _cursor.getString(_indexQrCode));
      // When a foreign-key column is NULL, the setter is not called, so that field keeps whatever
      // a new Unit starts with.
      if (!_cursor.isNull(_indexCountry)) {
        final Country _country = new Country();
        _country.setId(_cursor.getInt(_indexCountry));
        _item.setCountry(_country);
      }
      if (!_cursor.isNull(_indexState)) {
        final State _state = new State();
        _state.setId(_cursor.getInt(_indexState));
        _item.setState(_state);
      }
      if (!_cursor.isNull(_indexCity)) {
        final City _city = new City();
        _city.setId(_cursor.getInt(_indexCity));
        _item.setCity(_city);
      }
      if (!_cursor.isNull(_indexUnitType)) {
        final UnitType _unitType = new UnitType();
        _unitType.setId(_cursor.getInt(_indexUnitType));
        _item.setUnitType(_unitType);
      }
      _item.setChecklists(_cursor.isNull(_indexChecklists) ? null : _cursor.getString(_indexChecklists));
      // Latitude and longitude come back as boxed Double, so NULL stays null instead of becoming
      // 0.0.
      _item.setLatitude(_cursor.isNull(_indexLatitude) ? null : _cursor.getDouble(_indexLatitude));
      _item.setLongitude(_cursor.isNull(_indexLongitude) ? null : _cursor.getDouble(_indexLongitude));
      _item.setZipCode(_cursor.isNull(_indexZipCode) ? null : _cursor.getString(_indexZipCode));
      _item.setNumber(_cursor.isNull(_indexNumber) ? null : _cursor.getString(_indexNumber));
      _item.setAdjunct(_cursor.isNull(_indexAdjunct) ? null : _cursor.getString(_indexAdjunct));
      // Any non-zero value reads as true, which matches the 1 or 0 that the insert writes.
      _item.setSiengeEnterprise(_cursor.getInt(_indexSiengeEnterprise) != 0);
      _item.setSiengePurchaseOrders(_cursor.getInt(_indexSiengePurchaseOrders) != 0);
      _item.setUnitFieldsJson(_cursor.isNull(_indexUnitFieldsJson) ? null : _cursor.getString(_indexUnitFieldsJson));
      _item.setUnitRegion(_cursor.isNull(_indexUnitRegion) ? null : _cursor.getString(_indexUnitRegion));
      _result.add(_item);
    }
    return _result;
  }
}
