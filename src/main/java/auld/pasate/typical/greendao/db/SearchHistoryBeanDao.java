package auld.pasate.typical.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import auld.pasate.typical.bean.SearchHistoryBean;

import app.common.support.data.dao.DaoSession;

import l.a.b.a;
import l.a.b.f_2;
import l.a.b.g.c_2;

/**
 * Maps SearchHistoryBean to table SEARCH_HISTORY_BEAN, keyed by a nullable Long id.
 */
public class SearchHistoryBeanDao extends a<SearchHistoryBean, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    /**
     * Ordinals 0 and 1 are the cursor offsets read below, and SQLite bind indices 1 and 2. Keep
     * them in step with the column order in createTable.
     */
    public static class Properties {
        public final static f_2 Id = new f_2(0, Long.class, "id", true, "_id");
        public final static f_2 Tv = new f_2(1, String.class, "tv", false, "TV");
    }

    public SearchHistoryBeanDao(l.a.b.i.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(l.a.b.g.a db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with no id gets one
        // assigned. TV is NOT NULL.
        db.a("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TV\" TEXT NOT NULL );"); // 1: tv
    }

    /** Drops the underlying database table. */
    public static void dropTable(l.a.b.g.a db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"";
        db.a(sql);
    }

    @Override
    public final void a(c_2 stmt, SearchHistoryBean entity) {
        stmt.a();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getTv());
    }

    @Override
    public final void a(SQLiteStatement stmt, SearchHistoryBean entity) {
        // The statement is reused, so an earlier entity's id would stay bound without this clear.
        // With the clear, a null id below binds NULL and SQLite picks the rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // bindString throws on null, so an entity with a null tv fails here before reaching the
        // NOT NULL check.
        stmt.bindString(2, entity.getTv());
    }

    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchHistoryBean a(Cursor cursor, int offset) {
        // With offset 3, id is read from column 3 and tv from column 4.
        SearchHistoryBean entity = new SearchHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1) // tv
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long a(SearchHistoryBean entity, long rowId) {
        // The rowid from the insert becomes the entity's id. This matches the stored key because
        // _id aliases rowid.
        entity.setId(rowId);
        return rowId;
    }
    
}
