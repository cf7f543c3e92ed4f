/*
 * Holds the table names, column names and SQL strings shared by DBManager and MySQLiteOpenHelper.
 * Renaming a column here changes both the schema and every query built from it.
 */
package com.sysarix.kyemap.db;

public class TableContants {


    /**
     * Every piece is a compile-time constant referenced by its class name, so the constants
     * declared further down resolve to their values here rather than to null. The column type
     * "long" contains none of SQLite's keywords, so it gets NUMERIC affinity. Bear and speed are
     * missing here and are added by the upgrade step.
     */
    public static final String CTREATE_TABLE_LATLONLOCATION = "CREATE TABLE IF NOT EXISTS "+TableContants.TABLE_NAME_LATLONLOCATION+" ("
            +TableContants.PRIMARY_KEY+" INTEGER PRIMARY KEY AUTOINCREMENT, "+TableContants.JOBERNUM+" TEXT, "+TableContants.STARTWORKTIME+" long, "
            +TableContants.ENDWORKTIME+" long, "+TableContants.STEPNUM+" INTEGER, "+TableContants.EVERYLOCATIONCHANGEDTIME+" long, "
            +TableContants.LONGITUDED+" REAL, "+TableContants.LATITUDED+" REAL, "+TableContants.INSERTTIME+" long, "+TableContants.ACCX+" REAL, "+TableContants.ACCY+" REAL, "+TableContants.ACCZ+" REAL, "+TableContants.ORIENX+" REAL, "+TableContants.ORIENY+" REAL, "+TableContants.ORIENZ+" REAL);";
	
	public static final String DB_NAME ="db_keymap_sdkes";

    /**
     * 用户数据库的版本 , 用来判断数据库是否需要更新！
     */
    public static final Integer Version = 2;
    

	/**
	 * Used by deleteTable; it drops only the upload-file table.
	 */
	public static final String SQL_DELETE_TABLE = "DROP TABLE IF EXISTS " + TableContants.TABLE_NAME_UPLOADFILE;

	/**用户操作 上传任务 表名**/
	public static final String TABLE_NAME_LATLONLOCATION = "table_record_latlonlocation";

	/**
	 * Both tables use this autoincrement key. DBManager sorts the location table by it and deletes
	 * ranges of it.
	 */
	public static final  String PRIMARY_KEY="_id";

	/**工作证**/
	public static final String JOBERNUM="jobernum";
	
	/**开始工作时间**/
	public static final String STARTWORKTIME="startworktime";
	
	/**结束工作时间 即最后一条数据的时间**/
	public static final String ENDWORKTIME="endworktime";
	
	
	/**stepnum**/
	public static final String STEPNUM="stepnum";
	
	/**每次位置改变时间**/
	public static final String EVERYLOCATIONCHANGEDTIME="everylocationchangedtime";
	/**用户操作时间**/
	public static final String INSERTTIME="insertTime";

	/**经度  **/
	public static final String LONGITUDED="longitude";

	/**纬度 **/
	public static final String LATITUDED="latitude";

	public static final String ACCX="accX";
	public static final String ACCY="accY";
	public static final String ACCZ="accZ";
	public static final String ORIENX="orienX";
	public static final String ORIENY="orienY";
	public static final String ORIENZ="orienZ";
	public static final String BEAR="bear";
	public static final String SPEED="speed";

    /**
     * Has no ORDER BY, so which 1000 rows come back, and in what order, is left to SQLite.
     */
    public static final String SQL_QUERYALL_FROM_TABLE_NAME_LATLONLOCATION = "SELECT * FROM "+ TABLE_NAME_LATLONLOCATION+" limit 1000 ";

	/**上传文件 表名**/
	public static final String TABLE_NAME_UPLOADFILE = "table_record_uploadfile";

	/** Record Upload File Info **/
	public static final String SQL_QUERYALL_FROM_TABLE = "SELECT * FROM " + TABLE_NAME_UPLOADFILE;
	public static final String SQL_QUERY_BYFILENAME_FROM_TABLE = "SELECT * FROM " + TABLE_NAME_UPLOADFILE + " WHERE " + TableContants.FILENAME +" = ?";

	/**
	 * Each upload-file row holds a date, a file name, a size and a path, which
	 * getRecordUploadFileList reads back by these column names.
	 */
	public static final String CTREATE_TABLE_UPLOADFILE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_UPLOADFILE + " ("
			+ PRIMARY_KEY + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TableContants.DATE + " long, " + TableContants.FILENAME + " TEXT, "
			+ TableContants.FILESIZE + " long, " + TableContants.FILEPATH + " TEXT" + ");";

	/**
	 * The sum is aliased as filesize so that countAllUnUpLoadFileSize can find it by the FILESIZE
	 * column name.
	 */
	public static final String SQL_GET_ALLUNUPLOADFILE_SIZE = "select sum( "+TableContants.FILESIZE+" ) "+TableContants.FILESIZE+" from "+ TableContants.TABLE_NAME_UPLOADFILE;

	public static final String DATE = "date";
	public static final String FILENAME = "filename";
	public static final String FILESIZE = "filesize";
	public static final String FILEPATH = "filepath";
    
    
}
