package auld.pasate.typical.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import auld.pasate.typical.bean.SearchSchoolResultBean;

import app.common.support.data.dao.DaoSession;

import l.a.b.a;
import l.a.b.f_2;
import l.a.b.g.c_2;

/**
 * Same layout as SearchHistoryBeanDao but its own table, SEARCH_SCHOOL_RESULT_BEAN, so the two
 * histories never mix rows.
 */
public class SearchSchoolResultBeanDao extends a<SearchSchoolResultBean, Long> {

    public static final String TABLENAME = "SEARCH_SCHOOL_RESULT_BEAN";

    /**
     * Ordinal n is cursor column offset+n and bind index n+1. Renumbering here without changing
     * createTable and the binders breaks reads and writes.
     */
    public static class Properties {
        public final static f_2 Id = new f_2(0, Long.class, "id", true, "_id");
        public final static f_2 Tv = new f_2(1, String.class, "tv", false, "TV");
    }

    public SearchSchoolResultBeanDao(l.a.b.i.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(l.a.b.g.a db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY on _id makes it the rowid alias. TV rejects nulls at the database
        // level too.
        db.a("CREATE TABLE " + constraint + "\"SEARCH_SCHOOL_RESULT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TV\" TEXT NOT NULL );"); // 1: tv
    }

    /** Drops the underlying database table. */
    public static void dropTable(l.a.b.g.a db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_SCHOOL_RESULT_BEAN\"";
        db.a(sql);
    }

    @Override
    public final void a(c_2 stmt, SearchSchoolResultBean entity) {
        stmt.a();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getTv());
    }

    @Override
    public final void a(SQLiteStatement stmt, SearchSchoolResultBean entity) {
        // Clears any id left from the previous entity. Otherwise inserting a new entity (null id)
        // would reuse the old key and conflict.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // A null tv makes bindString throw IllegalArgumentException.
        stmt.bindString(2, entity.getTv());
    }

    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchSchoolResultBean a(Cursor cursor, int offset) {
        // Columns are read relative to offset, so this works when the entity's columns start
        // mid-row, e.g. offset 5 gives id at 5 and tv at 6.
        SearchSchoolResultBean entity = new SearchSchoolResultBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1) // tv
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long a(SearchSchoolResultBean entity, long rowId) {
        // Writes the assigned rowid back so the in-memory entity carries its key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
}
