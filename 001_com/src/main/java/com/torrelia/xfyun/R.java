package com.torrelia.xfyun;

public final class R {
	private R() {
	}

	public static final class drawable {
		private drawable() {
		}
		public static final int bg_rect = 0x7f0800f8;
	}

	public static final class layout {
		private layout() {
		}
		public static final int dialog_simple = 0x7f0c017e;
	}
}
