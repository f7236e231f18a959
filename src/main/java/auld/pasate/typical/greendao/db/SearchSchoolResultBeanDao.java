/*
 * Stores SearchSchoolResultBean objects in the SEARCH_SCHOOL_RESULT_BEAN table through greenDAO's
 * AbstractDao. Each row holds a nullable integer key "_id" and a required text "TV". The static
 * createTable and dropTable methods build and remove the table. bindValues fills insert
 * statements, with bind indexes 1 and 2. The readKey and readEntity methods rebuild entities from
 * cursor columns offset+0 and offset+1, and updateKeyAfterInsert stores the generated id on the
 * entity. The layout matches SearchHistoryBeanDao; only the bean type and table name differ.
 */
package auld.pasate.typical.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import auld.pasate.typical.bean.SearchSchoolResultBean;

import app.common.support.data.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchSchoolResultBeanDao extends AbstractDao<SearchSchoolResultBean, Long> {

    public static final String TABLENAME = "SEARCH_SCHOOL_RESULT_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tv = new Property(1, String.class, "tv", false, "TV");
    }

    public SearchSchoolResultBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this on a database that already contains the table makes
        // SQLite fail; passing true turns it into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_SCHOOL_RESULT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TV\" TEXT NOT NULL );"); // 1: tv
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_SCHOOL_RESULT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SearchSchoolResultBean entity) {
        // Clears the bindings left from the previous entity, so an unbound id cannot carry over
        // when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // tv must be non-null, because the TV column is declared NOT NULL.
        stmt.bindString(2, entity.getTv());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SearchSchoolResultBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, the parameter stays NULL and SQLite picks a fresh rowid for "_id"; a
        // non-null id inserts with that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getTv());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchSchoolResultBean readEntity(Cursor cursor, int offset) {
        SearchSchoolResultBean entity = new SearchSchoolResultBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1) // tv
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SearchSchoolResultBean entity, long rowId) {
        // "_id" aliases the SQLite rowid, so the rowId returned from the insert equals the new
        // primary key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public void readEntity(Cursor cursor, SearchSchoolResultBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTv(cursor.getString(offset + 1));
    }
    
    @Override
    public Long getKey(SearchSchoolResultBean entity) {
        // Returns null for a null entity as well as for an entity not yet inserted; hasKey below
        // instead requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchSchoolResultBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
