/*
 * A package-private interface requiring implementors to provide one no-argument setSize().
 */
package glider;

interface ScrollableMapIF
{
	void setSize();
}
