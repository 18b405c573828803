package com.t3.lib.im;
