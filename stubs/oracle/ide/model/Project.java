// Stand-in for JDeveloper's oracle.ide.model.Project, which the IDE
// provides; a plain project whose class path PathsConfiguration keeps.
package oracle.ide.model;

public class Project 
{
}
