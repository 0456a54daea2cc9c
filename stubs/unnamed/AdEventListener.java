/*
 * Stand-in for the ad service's event listener (not rebuilt): it receives no events here.
 */
package unnamed;

public class AdEventListener {
}
