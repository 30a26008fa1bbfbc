package ApplicationPackage;

import java.util.List;

/**
 * Un forum accompagné de ses topics, pour la partie administration.
 */
public class BigForum {

	private Forum forum;
	private List<Topic> topics;

	public Forum getForum() {
		return forum;
	}

	public void setForum(Forum forum) {
		this.forum = forum;
	}

	public List<Topic> getTopics() {
		return topics;
	}

	public void setTopics(List<Topic> topics) {
		this.topics = topics;
	}
}
