/*
 * An empty final class in the register package, with no members.
 */
package com.me.module.other.login.register;

public final class RegisterStub {

}
