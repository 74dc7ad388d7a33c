package com.hjq.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the hjq "base" module's BaseActivity (not published): the root activity of the
 * app's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
