// Stand-in for the B4XFormatter library class: formats numbers with its default format.
package com.renberen.conv.o;

import anywheresoftware.b4a.BA;

import java.text.NumberFormat;

public class b4xformatter {
	public static class _b4xformatdata {
		public int MinimumFractions;
		public int MaximumFractions;
	}

	private _b4xformatdata defaultFormat;

	public String _initialize(BA ba) {
		defaultFormat = new _b4xformatdata();
		return "";
	}

	public _b4xformatdata _getdefaultformat() {
		return defaultFormat;
	}

	/** The number with the default format's fraction digits (the minimum wins over a lower maximum). */
	public String _format(double number) {
		NumberFormat format = NumberFormat.getInstance(BA.cul);
		format.setMaximumFractionDigits(defaultFormat.MaximumFractions);
		format.setMinimumFractionDigits(defaultFormat.MinimumFractions);
		return format.format(number);
	}
}
