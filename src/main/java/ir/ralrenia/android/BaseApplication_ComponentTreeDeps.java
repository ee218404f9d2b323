/*
 * Empty marker class for Hilt's generated component tree of the application.
 */
package ir.ralrenia.android;

public final class BaseApplication_ComponentTreeDeps {

}
