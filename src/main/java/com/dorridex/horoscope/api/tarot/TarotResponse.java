/*
 * Holds the result of a tarot reading as plain private fields with getters and setters. The fields
 * are a list of Result entries, each with a name, position, index and title/content Body entries,
 * and a Matrix describing the spread and its cards. The field names, including record_id with its
 * underscore, are the exact names a field-based mapper such as Gson would bind. No validation or
 * defaults are applied, so every reference field stays null until set.
 */
package com.dorridex.horoscope.api.tarot;

import java.util.List;

public class TarotResponse {

	/**
	 * The getter returns this list itself, not a copy, so changes a caller makes show up in the
	 * response.
	 */
	private List<Result> result;
	private Matrix matrix;

	public List<Result> getResult() {
		return result;
	}

	public void setResult(List<Result> result) {
		this.result = result;
	}

	public class Result {
		private String name;
		private int position;
		/**
		 * Both position and index are plain ints, and nothing here relates one to the other.
		 */
		private int index;
		private List<Body> infos;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getPosition() {
			return position;
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public int getIndex() {
			return index;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public List<Body> getInfos() {
			return infos;
		}

		public void setInfos(List<Body> infos) {
			this.infos = infos;
		}

		/**
		 * One titled block of text describing a Result.
		 */
		public class Body {
			private String title;
			private String content;

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}
		}
	}

	public Matrix getMatrix() {
		return matrix;
	}

	public void setMatrix(Matrix matrix) {
		this.matrix = matrix;
	}

	/**
	 * The spread itself. Its name and jieshao fields carry the existing Chinese notes.
	 */
	public class Matrix {
		/**
		 * 牌阵名称
		 */
		private String name;
		private int matrixid;
		/**
		 * 牌阵介绍
		 */
		private String jieshao;
		/**
		 * Kept as a String while matrixid is an int.
		 */
		private String record_id;
		private List<Card> cards;

		public List<Card> getCards() {
			return cards;
		}

		public void setCards(List<Card> cards) {
			this.cards = cards;
		}

		public String getJieshao() {
			return jieshao;
		}

		public void setJieshao(String jieshao) {
			this.jieshao = jieshao;
		}

		public String getRecord_id() {
			return record_id;
		}

		public void setRecord_id(String record_id) {
			this.record_id = record_id;
		}

		public int getMatrixid() {
			return matrixid;
		}

		public void setMatrixid(int matrixid) {
			this.matrixid = matrixid;
		}

		public String getName() {
			return this.name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * One card slot in the spread. idx is an int, and the other values are held as strings
		 * without parsing.
		 */
		public class Card {
			private String tips;
			private int idx;
			private String desc;
			private String remark;
			private String x;
			private String y;

			public int getIdx() {
				return this.idx;
			}

			public void setIdx(int idx) {
				this.idx = idx;
			}

			public String getDesc() {
				return this.desc;
			}

			public void setDesc(String desc) {
				this.desc = desc;
			}

			public String getTips() {
				return this.tips;
			}

			public void setTips(String tips) {
				this.tips = tips;
			}

			public String getRemark() {
				return this.remark;
			}

			public void setRemark(String remark) {
				this.remark = remark;
			}

			public String getX() {
				return this.x;
			}

			public void setX(String x) {
				this.x = x;
			}

			public String getY() {
				return this.y;
			}

			public void setY(String y) {
				this.y = y;
			}
		}
	}
}
