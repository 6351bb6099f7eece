// Stand-in for the B4A runtime's B4AClass (base of the class modules cls*): only the members this app calls, written from its callers.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    /** Base of a class module: its BA is made by the class's innerInitialize. */
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }
    }
}
