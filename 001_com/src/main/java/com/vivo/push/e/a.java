package com.vivo.push.e;

import java.util.ArrayList;

public final class a {

	/**
	 * 包名数组
	 */
	private static String[] a_6 = { "com.vivo.pushservice", "com.vivo.pushdemo.test",
			"com.vivo.sdk.test", "com.vivo.hybrid" };

	/**
	 * 包名列表
	 */
	private ArrayList<String> b;

	private a() {
		b = new ArrayList<String>();
		for (String s : a_6) b.add(s);
	}

	/**
	 * 获取单例
	 */
	public static a a() {
		return a_2.a;
	}

	/**
	 * 获取包名列表，返回一个新的ArrayList<String>
	 */
	public final ArrayList<String> b() {
		// Returns a copy, so callers can change the list without touching the singleton's own
		// list.
		return new ArrayList<String>(b);
	}

	/**
	 * 判断包名列表是否非空
	 */
	public final boolean c() {
		return b != null && b.size() != 0;
	}

	/**
	 * 通过静态内部类来实现单例
	 */
	private static final class a_2 {
		/**
		 * The holder class creates the instance only on first use of a().
		 */
		private static a a = new a();
	}
}
