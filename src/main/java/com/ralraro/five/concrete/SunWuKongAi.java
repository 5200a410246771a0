package com.ralraro.five.concrete;

import com.ralraro.five.base.BaseComputerAi;
import com.ralraro.five.base.Point;

public class SunWuKongAi extends BaseComputerAi {
	// Tries each pattern set in priority order; the first one that yields a point wins.
	@Override
	protected Point getBestPoint() {
		// Computer pattern sets are always paired with humanSencodResults, and human sets with
		// computerSencodResults.
		Point p = getBestPoint(computerDouble3Alives, humanSencodResults);

		if (p == null) {
			p = getBestPoint(computer3Alives, humanSencodResults);
		}

		if (p == null) {
			// Blocking the human's threes comes only after the computer's own live threes have
			// been tried.
			p = getBestPoint(humanDouble3Alives, computerSencodResults);
		}

		if (p == null) {
			p = getBestPoint(human3Alives, computerSencodResults);
		}

		if (p == null) {
			p = getBestPoint(human4HalfAlives, computerSencodResults);
		}

		if (p == null) {
			p = getBestPoint(computerDouble2Alives, humanSencodResults);
		}

		if (p == null) {
			p = getBestPoint(computer2Alives, humanSencodResults);
		}

		if (p == null) {
			p = getBestPoint(computer3HalfAlives, humanSencodResults);
		}

		if (p == null) {
			p = getBestPoint(humanDouble2Alives, computerSencodResults);
		}

		if (p == null) {
			p = getBestPoint(human2Alives, computerSencodResults);
		}

		if (p == null) {
			p = getBestPoint(human3HalfAlives, computerSencodResults);
		}
		// Null when every set yields nothing.
		return p;
	}
}
