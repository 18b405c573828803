/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.briletia.car.driver.login;

class LoginInitConstructorAccess {
}
