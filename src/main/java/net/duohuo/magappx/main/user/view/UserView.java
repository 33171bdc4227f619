/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package net.duohuo.magappx.main.user.view;

public class UserView {
}
