// Stand-in for a Firebase datatransport (CCT) model class under its minified name; callers only
// name its class to register an encoder for it, and it carries no fields here.
package f4;

public class t_2 {
}
