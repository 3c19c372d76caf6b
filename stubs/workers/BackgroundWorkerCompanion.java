// Stand-in for the background worker's companion object.
package workers;

public class BackgroundWorkerCompanion {
}
