package com.ralraro.five.concrete;

import com.ralraro.five.base.BaseComputerAi;

// Uses the base class strategy unchanged.
public class ZhuBaJieAi extends BaseComputerAi {
}
