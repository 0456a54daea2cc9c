/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.game.MarbleSaga2.Game;

public class CCPoint 
{
}
