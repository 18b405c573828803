/*
 * Declares an empty class, visible only within this package, with no members.
 */
package com.t3.lib.receiver;

class DaggerReceiverComponentConstructorAccess {
}
