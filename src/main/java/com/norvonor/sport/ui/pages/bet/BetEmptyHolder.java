/*
 * Empty final class with no fields or methods; only its type exists.
 */
package com.norvonor.sport.ui.pages.bet;

public final class BetEmptyHolder {
}
