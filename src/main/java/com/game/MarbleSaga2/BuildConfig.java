package com.game.MarbleSaga2;

public final class BuildConfig {
}
