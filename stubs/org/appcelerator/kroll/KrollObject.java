// Stand-in for Titanium SDK's KrollObject: the JavaScript side of a proxy (no V8 here).
package org.appcelerator.kroll;

public class KrollObject {
}
