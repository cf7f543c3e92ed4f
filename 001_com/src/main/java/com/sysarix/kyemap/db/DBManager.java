/*
 * Stores location and motion samples in a local SQLite table, and reads, deletes and sums rows in
 * it and in an upload-file table. A single instance from getInstance holds the open helper, and
 * initDbHepler must create that helper before any data call. Writes either run directly through
 * the synchronized methods or are queued on a database thread through ThreadTask. Most methods
 * open the database, do their work and close it again. SQLiteOpenHelper hands out one shared
 * connection, so the instance lock keeps one call from closing it while another call is still
 * using it.
 */
package com.sysarix.kyemap.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.sysarix.kyemap.bean.FileNoUpLoadInfoBean;
import com.sysarix.kyemap.bean.UpLoadInfoBean;
import com.sysarix.kyemap.common.ConfigManager;
import com.sysarix.kyemap.utils.LogUtil;
import com.sysarix.kyemap.utils.threadutil.ThreadTask;

import java.util.ArrayList;
import java.util.List;

public class DBManager {

	/**
	 * volatile makes sure that a thread reading this field outside the lock in getInstance sees a
	 * fully built instance, not a partly constructed one.
	 */
	private  static volatile DBManager dbManager;
	/**
	 * Null until initDbHepler runs. Every data method dereferences it, so calling them first fails
	 * with a NullPointerException, which some methods catch and log and others throw.
	 */
	private MySQLiteOpenHelper mMySQLiteOpenHelper;


	/**
	 * Double-checked locking: the second null check inside the lock means two threads that both
	 * pass the first check still create only one DBManager.
	 */
	public static DBManager getInstance(){
		if(dbManager == null){
			synchronized(DBManager.class) {
				if(dbManager == null){
					dbManager=new DBManager();
				}
			}
		}
		return dbManager;	
	}

	/**
	 * 数据库初始化
	 * 
	 * @param context
	 */
	public void initDbHepler(Context context) {
		// Only the first call builds the helper; later calls keep it and ignore their context.
		if (mMySQLiteOpenHelper == null) {
			mMySQLiteOpenHelper = new MySQLiteOpenHelper(context);
		}
	}

	/**
	 * insert 用户操作 数据到本地数据库
	 *@param joberNum 工作证
	 * @param startWorkTime 开始上传时间
	 * @param endWorkTime 最后一条记录的的上传的时间
	 * @param everyLocationChangedTime 每次位置变化 的时间
	 * @param everyInertTime 每次插入数据时间
	 */
	public void insertByThreadPool(final String joberNum,final long startWorkTime, final long endWorkTime, final int stepNum,final long everyLocationChangedTime,final double longitude,final double latitude,final long everyInertTime,
								   final float accX, final float accY, final float accZ,final float orienX,final float orienY,final float orienZ,final float bear, final float speed){
		// The insert runs on the database thread, not the caller's thread. The final parameters
		// let the anonymous Runnable capture the values as they were at call time.
		ThreadTask.getInstance().executorDBThread(new Runnable(){
			@Override
			public void run() {
				insert(joberNum,startWorkTime,endWorkTime,stepNum,everyLocationChangedTime,longitude,latitude,everyInertTime,accX,accY,accZ,orienX,orienY,orienZ,bear,speed);
			}
		},10);
	}

	/**
	 * Writes one row, with one column per argument. Any failure, including an uninitialised
	 * helper, is caught and logged rather than thrown, so the caller cannot tell whether the row
	 * was stored.
	 */
	public  synchronized  void insert( String jobNum, long startWorkTime, long endWorkTime, int stepNum, long everyLocationChangedTime, double longitude, double latitude, long insertTime,
										  float accX, float accY, float accZ, float orienX, float orienY, float orienZ, float bear, float speed){

		SQLiteDatabase sqLiteDatabase = null;
		ContentValues values = new ContentValues();
		values.put(TableContants.JOBERNUM, jobNum);
		values.put(TableContants.STARTWORKTIME, startWorkTime);
		values.put(TableContants.ENDWORKTIME, endWorkTime);
		values.put(TableContants.STEPNUM, stepNum);
		values.put(TableContants.EVERYLOCATIONCHANGEDTIME, everyLocationChangedTime);
		values.put(TableContants.LONGITUDED, longitude);
		values.put(TableContants.LATITUDED, latitude);
		values.put(TableContants.INSERTTIME, insertTime);
		values.put(TableContants.ACCX, accX);
		values.put(TableContants.ACCY, accY);
		values.put(TableContants.ACCZ, accZ);
		values.put(TableContants.ORIENX, orienX);
		values.put(TableContants.ORIENY, orienY);
		values.put(TableContants.ORIENZ, orienZ);
		values.put(TableContants.BEAR, bear);
		values.put(TableContants.SPEED, speed);

		try {
			sqLiteDatabase = mMySQLiteOpenHelper.getWritableDatabase();
			sqLiteDatabase.insert(TableContants.TABLE_NAME_LATLONLOCATION, null, values);
		} catch (Exception e) {
			LogUtil.log("insert latlon into DB table "+TableContants.TABLE_NAME_LATLONLOCATION+" failed "+e.getMessage());
		} finally{
			// The close sits in finally so the shared connection is released even when the insert
			// throws.
			if(sqLiteDatabase!=null){
				try{
					sqLiteDatabase.close();
				}catch(Exception e){

				}

			}
		}

	}

	/**
	 * 线程池方式
	 * @param upLoadInfoList
	 */
	public  void insertByThreadPool(List<UpLoadInfoBean> upLoadInfoList){
		// The SQL text is built on the caller's thread, so the beans are read now. Changes made to
		// them after this call do not reach the database.
		final List<String> list=new ArrayList<String>();
		for (UpLoadInfoBean userActionInfo : upLoadInfoList) {
			StringBuffer insertSqlBuf=new StringBuffer("");
			insertSqlBuf.append("INSERT INTO table_record_latlonlocation(jobernum,startworktime,endworktime,stepnum,everylocationchangedtime,longitude,latitude,insertTime,accX,accY,accZ,orienX,orienY,orienZ)");
			insertSqlBuf.append(" VALUES  ( ");
			// The job number is the only text value and goes through toSrt for quoting. The
			// numbers are appended in their Java string form.
			insertSqlBuf.append(toSrt(userActionInfo.getJobNum())).append(",");
			insertSqlBuf.append(userActionInfo.getStartWorkTime()).append(",");
			insertSqlBuf.append(userActionInfo.getEndWorkTime()).append(",");
			insertSqlBuf.append(userActionInfo.getStepNum()).append(",");
			insertSqlBuf.append(userActionInfo.getEveryLocationChangedTime()).append(",");
			insertSqlBuf.append(userActionInfo.getLongitude()).append(",");
			insertSqlBuf.append(userActionInfo.getLatitude()).append(",");
			insertSqlBuf.append(userActionInfo.getEveryInsertTime()).append(",");
			insertSqlBuf.append(userActionInfo.getAccX()).append(",");
			insertSqlBuf.append(userActionInfo.getAccY()).append(",");
			insertSqlBuf.append(userActionInfo.getAccZ()).append(",");
			insertSqlBuf.append(userActionInfo.getOrienX()).append(",");
			insertSqlBuf.append(userActionInfo.getOrienY()).append(",");
			insertSqlBuf.append(userActionInfo.getOrienZ());
			insertSqlBuf.append(" )");
			list.add(insertSqlBuf.toString());
		}
		ThreadTask.getInstance().executorDBThread(new Runnable() {
			@Override
			public void run() {
				insert(list);
			}
		},10);

	}


	/**
	 * Runs the statements in order on one connection. If one throws, the rest are skipped, and the
	 * rows already inserted stay, because no transaction wraps the loop.
	 */
	public  synchronized  void insert(List<String> list){
		SQLiteDatabase sqLiteDatabase = null;
		try {
			sqLiteDatabase = mMySQLiteOpenHelper.getWritableDatabase();
			for (String sql : list) {
				sqLiteDatabase.execSQL(sql);
			}
		}catch (Exception e){
			LogUtil.log("执行插入SQL语句失败"+e.getMessage());
		} finally{
			if(sqLiteDatabase!=null){
				try{
					sqLiteDatabase.close();
				}catch(Exception e){

				}

			}
		}


	}


	/**
	 * Wraps the text in single quotes and doubles any quote inside it, so a'b becomes 'a''b'. Null
	 * becomes the empty literal ''.
	 */
	private String toSrt(String innerText){
		if(innerText==null){
			innerText="";
		}
		// 单引号转义，作为SQL字符串字面量
		return "'"+innerText.replace("'", "''")+"'";
	}

	/**
	 * 查询最新插入的1440条数据
	 * @return
	 */
	public synchronized List<UpLoadInfoBean> selectLatLonLocationDataFrmoDBtable(){
		List<UpLoadInfoBean> userAtionInfoList = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = mMySQLiteOpenHelper.getReadableDatabase();
			// 倒序查询 limit 由小到大 order by 默认是asc by _id  倒序是desc
			cursor = db.rawQuery("SELECT * FROM "+TableContants.TABLE_NAME_LATLONLOCATION+" order by "+TableContants.PRIMARY_KEY+" desc LIMIT 1440", new String[] {});
			userAtionInfoList = getLatLonLocationList(cursor);
			cursor.close();
		} catch (Exception e) {
			LogUtil.log("查询失败" + e.getMessage());
			// Callers must tell apart null, meaning the query failed, from an empty list, meaning
			// the table has no rows.
			userAtionInfoList = null;
		}finally{
			if(db!=null){
				try{
					db.close();
				}catch(Exception e){

				}

			}
		}
		return userAtionInfoList;
	}

	/**
	 * 查询全部未上传的文件信息
	 * @return
	 */
	public synchronized  List<FileNoUpLoadInfoBean> selectTableQueryAllData() {
		List<FileNoUpLoadInfoBean> userAtionInfoList = null;
		Cursor cursor;
		// There is no try here, so query errors propagate to the caller. The cursor and the
		// database are closed only when the query succeeds.
		SQLiteDatabase db = mMySQLiteOpenHelper.getReadableDatabase();
		if (db != null) {
			cursor = db.rawQuery(TableContants.SQL_QUERYALL_FROM_TABLE, new String[] {});
			userAtionInfoList = getRecordUploadFileList(cursor);
			cursor.close();
			db.close();
		}
		return userAtionInfoList;
	}

	/**
	 * 查询所有未上传的文件大小
	 * @return
	 */
	public synchronized long countAllUnUpLoadFileSize() {
		long count = 0;
		Cursor cursor;
		SQLiteDatabase db = mMySQLiteOpenHelper.getReadableDatabase();
		if (db != null) {
			// The query returns one row whose sum is aliased as filesize, so the loop reads that
			// single value. If no row comes back, count stays 0.
			cursor = db.rawQuery(TableContants.SQL_GET_ALLUNUPLOADFILE_SIZE, null);
			while (cursor.moveToNext()) {
				count = cursor.getLong(cursor.getColumnIndex(TableContants.FILESIZE));
			}
			cursor.close();
			db.close();
		}
		return count;
	}

	/**
	 * 根据文件名查询数据
	 * @param fileName
	 * @return
	 */
	private synchronized List<FileNoUpLoadInfoBean> selectTableQueryDataByFileName(String fileName) {
		List<FileNoUpLoadInfoBean> userAtionInfoList = null;
		Cursor cursor;
		SQLiteDatabase db = mMySQLiteOpenHelper.getReadableDatabase();
		if (db != null) {
			// The file name is bound as a query argument rather than concatenated into the SQL, so
			// quotes in it need no escaping.
			cursor = db.rawQuery(TableContants.SQL_QUERY_BYFILENAME_FROM_TABLE, new String[] { fileName });
			userAtionInfoList = getRecordUploadFileList(cursor);
			cursor.close();
			db.close();
		}
		return userAtionInfoList;
	}

	/**
	 * Maps each upload-file row to a bean in cursor order. The caller owns the cursor and closes
	 * it afterwards.
	 */
	private synchronized List<FileNoUpLoadInfoBean> getRecordUploadFileList(Cursor cursor) {
		List<FileNoUpLoadInfoBean> userAtionInfoList = new ArrayList<>();
		while (cursor.moveToNext()) { // Cursor 游标　向下移动　就是向下取数据
			long _Date = cursor.getLong(cursor.getColumnIndex(TableContants.DATE));
			long _FileSize = cursor.getLong(cursor.getColumnIndex(TableContants.FILESIZE));
			String _FileName = cursor.getString(cursor.getColumnIndex(TableContants.FILENAME));
			String _FilePath = cursor.getString(cursor.getColumnIndex(TableContants.FILEPATH));

			FileNoUpLoadInfoBean _RecordUploadFileItem = new FileNoUpLoadInfoBean();
			_RecordUploadFileItem.setDate(_Date);
			_RecordUploadFileItem.setFileName(_FileName);
			_RecordUploadFileItem.setFilePath(_FilePath);
			_RecordUploadFileItem.setFileSize(_FileSize);
			userAtionInfoList.add(_RecordUploadFileItem);
		}
		return userAtionInfoList;
	}

	/**
	 * Combines the stored columns of each row with device and app details read at call time. Every
	 * returned bean therefore carries the current values, not the ones in force when the row was
	 * written.
	 */
	private List<UpLoadInfoBean> getLatLonLocationList(Cursor cursor){
		List<UpLoadInfoBean> userAtionInfoList = new ArrayList<>();
		while(cursor.moveToNext()){ //Cursor 游标　向下移动　就是向下取数据
			UpLoadInfoBean  bean =new UpLoadInfoBean();
			bean.set_id(cursor.getLong(cursor.getColumnIndex("_id")));
			bean.setJobNum(cursor.getString(cursor.getColumnIndex(TableContants.JOBERNUM)));
			bean.setStartWorkTime(cursor.getLong(cursor.getColumnIndex(TableContants.STARTWORKTIME)));
			bean.setEndWorkTime(cursor.getLong(cursor.getColumnIndex(TableContants.ENDWORKTIME)));
			bean.setStepNum(cursor.getInt(cursor.getColumnIndex(TableContants.STEPNUM)));
			bean.setEveryLocationChangedTime(cursor.getLong(cursor.getColumnIndex(TableContants.EVERYLOCATIONCHANGEDTIME)));
			bean.setLongitude(cursor.getDouble(cursor.getColumnIndex(TableContants.LONGITUDED)));
			bean.setLatitude(cursor.getDouble(cursor.getColumnIndex(TableContants.LATITUDED)));
			bean.setEveryInsertTime(cursor.getLong(cursor.getColumnIndex(TableContants.INSERTTIME)));
			bean.setAccX(cursor.getFloat(cursor.getColumnIndex(TableContants.ACCX)));
			bean.setAccY(cursor.getFloat(cursor.getColumnIndex(TableContants.ACCY)));
			bean.setAccZ(cursor.getFloat(cursor.getColumnIndex(TableContants.ACCZ)));
			bean.setOrienX(cursor.getFloat(cursor.getColumnIndex(TableContants.ORIENX)));
			bean.setOrienY(cursor.getFloat(cursor.getColumnIndex(TableContants.ORIENY)));
			bean.setOrienZ(cursor.getFloat(cursor.getColumnIndex(TableContants.ORIENZ)));
			bean.setSystemVersion(Build.VERSION.RELEASE);
			bean.setSdkVersion("KSV1.0.5.25");
			bean.setAppVersion(ConfigManager.getAppVersion());
			bean.setBoundleid(ConfigManager.getAppName());
			bean.setTerminalType("Android");
			bean.setModel(Build.MODEL);
			bean.setChannelId(ConfigManager.getChannelId());
			userAtionInfoList.add(bean);
			// The bean is already in the list, but the list holds the same object, so bear and
			// speed set here still appear in the result.
			bean.setBear(cursor.getFloat(cursor.getColumnIndex(TableContants.BEAR)));
			bean.setSpeed(cursor.getFloat(cursor.getColumnIndex(TableContants.SPEED)));
		}
		return userAtionInfoList;
	}


	/**
	 * 根据id范围删除数据
	 * @param startId
	 * @param endId
	 */
	public synchronized boolean  deleteAllLatLonFromtable(long startId,long endId){
		SQLiteDatabase db = null;
		boolean isSuccess = true;
		try {
			db = mMySQLiteOpenHelper.getWritableDatabase();
			// Both bounds are inclusive: startId 5 and endId 9 remove ids 5 through 9. The method
			// returns true even when no row matches, and false only when the delete throws.
			db.execSQL("delete FROM "+TableContants.TABLE_NAME_LATLONLOCATION
					+" WHERE "+TableContants.PRIMARY_KEY+">="+startId+" AND "+TableContants.PRIMARY_KEY+"<="+endId);
		} catch (Exception e) {
			LogUtil.log("执行删除sql语句失败(10Min)"+e.getMessage());
			isSuccess = false;
		} finally{
			if(db!=null){
				try{
					db.close();
				}catch(Exception e){

				}
			}
		}
		return isSuccess;
	}

	/**
	 * 删除12天前的LocationData
	 * @param deleteTime 删除此时间及之前插入的数据
	 */
	public void deleteDataFromDBBefore12Day(final long deleteTime){
		// Queued on the database thread. The caller computes deleteTime; this method applies no
		// 12-day arithmetic.
		ThreadTask.getInstance().executorDBThread(new Runnable() {
			@Override
			public void run() {
				deleteSqlBefore12DayData(deleteTime);
			}
		},10);

	}

	private synchronized  void  deleteSqlBefore12DayData(long deleteTime){
		SQLiteDatabase db = null;
		try {
			db = mMySQLiteOpenHelper.getWritableDatabase();
			// Removes every row whose insertTime is at or before deleteTime, with the cutoff
			// passed as a bound argument. A success message is logged only when at least one row
			// is removed.
			int deleNumCount = db.delete(TableContants.TABLE_NAME_LATLONLOCATION,TableContants.INSERTTIME+"<=?",new String[]{deleteTime+""});
			if(deleNumCount>0) {
				LogUtil.log("delete table " + TableContants.TABLE_NAME_LATLONLOCATION + " before 12 days of LocationDatas success");
			}
		} catch (Exception e) {
			LogUtil.log("执行删除sql语句失败(before12day)"+e.getMessage());
		} finally{
			if(db!=null){
				try{
					db.close();
				}catch(Exception e){

				}

			}
		}
	}


	/**
	 * 根据文件名删除表中指定的数据
	 * @param fileName
	 */
	public synchronized void deleteByFileNameFromTable(String fileName){
		// There is no try, so errors propagate to the caller. "failed" is logged whenever zero
		// rows match, including when the name is simply absent.
		SQLiteDatabase sqLiteDatabase = mMySQLiteOpenHelper.getWritableDatabase();
		int deleNumCount = sqLiteDatabase. delete(TableContants.TABLE_NAME_UPLOADFILE,TableContants.FILENAME+"=?",new String[]{fileName});
		if(deleNumCount>0) {
			LogUtil.log("delete table " + TableContants.TABLE_NAME_UPLOADFILE + " data success");
		}else {
			LogUtil.log("delete table " + TableContants.TABLE_NAME_UPLOADFILE + " data failed");
		}
		sqLiteDatabase.close();
	}

	private  synchronized void closeDB(){
		if(mMySQLiteOpenHelper!=null){
			mMySQLiteOpenHelper.getReadableDatabase();
		}
	}

	/**
	 * 删除表
	 */
	public  synchronized  void deleteTable(){
		// SQL_DELETE_TABLE drops the upload-file table, not the location table.
		SQLiteDatabase sqLiteDatabase = mMySQLiteOpenHelper.getWritableDatabase();
		//删除表
		sqLiteDatabase.execSQL(TableContants.SQL_DELETE_TABLE);
		sqLiteDatabase.close();

	}


}
