/*
 * Empty final class with no members, so there is nothing here to call or read.
 */
package com.game.MarbleSaga2.Res;

public final class Sprite
{
}
