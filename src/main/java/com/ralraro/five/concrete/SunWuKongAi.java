package com.ralraro.five.concrete;

import com.ralraro.five.base.BaseComputerAi;
import com.ralraro.five.base.Point;

public class SunWuKongAi extends BaseComputerAi {
	// Tries each pattern set in priority order; the first one that yields a point wins.
	@Override
	protected Point getBestPoint() {
		// Computer pattern sets are always paired with humanSecondResults, and human sets with
		// computerSecondResults.
		Point p = getBestPoint(computerDouble3Alives, humanSecondResults);

		if (p == null) {
			p = getBestPoint(computer3Alives, humanSecondResults);
		}

		if (p == null) {
			// Blocking the human's threes comes only after the computer's own live threes have
			// been tried.
			p = getBestPoint(humanDouble3Alives, computerSecondResults);
		}

		if (p == null) {
			p = getBestPoint(human3Alives, computerSecondResults);
		}

		if (p == null) {
			p = getBestPoint(human4HalfAlives, computerSecondResults);
		}

		if (p == null) {
			p = getBestPoint(computerDouble2Alives, humanSecondResults);
		}

		if (p == null) {
			p = getBestPoint(computer2Alives, humanSecondResults);
		}

		if (p == null) {
			p = getBestPoint(computer3HalfAlives, humanSecondResults);
		}

		if (p == null) {
			p = getBestPoint(humanDouble2Alives, computerSecondResults);
		}

		if (p == null) {
			p = getBestPoint(human2Alives, computerSecondResults);
		}

		if (p == null) {
			p = getBestPoint(human3HalfAlives, computerSecondResults);
		}
		// Null when every set yields nothing.
		return p;
	}
}
