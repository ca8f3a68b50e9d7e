/*
 * Maps a face-detection reply onto nested Gson beans. DataBean holds the image size and one
 * FaceInfo per listed face; each FaceInfo nests attribute and quality objects, and those nest Hair
 * and Completeness. Fields carry the capitalised JSON key names, so each @SerializedName must keep
 * matching the reply's exact casing. Gson binds the fields directly, so the getters and setters
 * serve callers only. Any absent key leaves its field at null, 0 or false, which callers cannot
 * tell apart from a real zero or false.
 */
package com.garreza.face.common.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetectFaceResultBean extends ResultBean {

    /**
     * Null when the reply has no "data" key; every getter below chains off this object, so test it
     * first.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null if FaceInfos is missing. An empty list means the key was present with no entries,
         * and Gson keeps the two cases distinct.
         */
        @SerializedName("FaceInfos")
        private List<FaceInfo> faceInfos;
        /**
         * Image size is kept as a String, so callers must parse it before using it with the int
         * face coordinates; for example, "480" needs Integer.parseInt before X can be divided by
         * it.
         */
        @SerializedName("ImageHeight")
        private String imageHeight;
        @SerializedName("ImageWidth")
        private String imageWidth;

        public List<FaceInfo> getFaceInfos() {
            return faceInfos;
        }

        public String getImageHeight() {
            return imageHeight;
        }

        public String getImageWidth() {
            return imageWidth;
        }

        public void setFaceInfos(List<FaceInfo> faceInfos) {
            this.faceInfos = faceInfos;
        }

        public void setImageHeight(String imageHeight) {
            this.imageHeight = imageHeight;
        }

        public void setImageWidth(String imageWidth) {
            this.imageWidth = imageWidth;
        }

    }

    /**
     * One detected face: one instance per element of FaceInfos, in the order the JSON lists them.
     */
    public static class FaceInfo {

        /**
         * X and Y with Width and Height describe one face box. All four are ints, so Gson rejects
         * a fractional JSON number here instead of truncating it, and a missing key reads as 0.
         */
        @SerializedName("Height")
        private int Height;
        @SerializedName("X")
        private int X;
        @SerializedName("Y")
        private int Y;
        /**
         * The field shares its type's name; in the getter and setter the bare name resolves to the
         * field. It is null when the face entry omits this object.
         */
        @SerializedName("FaceAttributesInfo")
        private FaceAttributesInfo FaceAttributesInfo;
        @SerializedName("FaceQualityInfo")
        private FaceQualityInfo FaceQualityInfo;
        @SerializedName("Width")
        private int Width;

        public FaceAttributesInfo getFaceAttributesInfo() {
            return FaceAttributesInfo;
        }

        public FaceQualityInfo getFaceQualityInfo() {
            return FaceQualityInfo;
        }

        public int getHeight() {
            return Height;
        }

        public int getWidth() {
            return Width;
        }

        public int getX() {
            return X;
        }

        public int getY() {
            return Y;
        }

        /**
         * The parameter shadows the field, which is why "this." is needed; without it the
         * assignment would set the parameter to itself.
         */
        public void setFaceAttributesInfo(FaceAttributesInfo FaceAttributesInfo) {
            this.FaceAttributesInfo = FaceAttributesInfo;
        }

        public void setFaceQualityInfo(FaceQualityInfo FaceQualityInfo) {
            this.FaceQualityInfo = FaceQualityInfo;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public void setWidth(int Width) {
            this.Width = Width;
        }

        public void setX(int X) {
            this.X = X;
        }

        public void setY(int Y) {
            this.Y = Y;
        }

        public static class FaceAttributesInfo {

            /**
             * Beauty through Yaw are ints taken as-is from the reply, with no range check. Pitch,
             * Roll and Yaw must arrive as whole numbers, or Gson's int parse fails.
             */
            @SerializedName("Beauty")
            private int Beauty;
            @SerializedName("Age")
            private int Age;
            @SerializedName("Expression")
            private int Expression;
            @SerializedName("Gender")
            private int Gender;
            /**
             * Glass, Hat and Mask default to false when absent, so false alone does not show that
             * the reply reported the item missing.
             */
            @SerializedName("Glass")
            private boolean Glass;
            @SerializedName("Hat")
            private boolean Hat;
            @SerializedName("Mask")
            private boolean Mask;
            @SerializedName("Pitch")
            private int Pitch;
            @SerializedName("Roll")
            private int Roll;
            @SerializedName("Yaw")
            private int Yaw;
            /**
             * Inside this class, the bare name Hair in an expression refers to this field, not the
             * nested type, so static access to the type needs FaceAttributesInfo.Hair.
             */
            @SerializedName("Hair")
            private Hair Hair;

            public int getAge() {
                return Age;
            }

            public int getBeauty() {
                return Beauty;
            }

            public int getExpression() {
                return Expression;
            }

            public int getGender() {
                return Gender;
            }

            public Hair getHair() {
                return Hair;
            }

            public int getPitch() {
                return Pitch;
            }

            public int getRoll() {
                return Roll;
            }

            public int getYaw() {
                return Yaw;
            }

            public boolean isGlass() {
                return Glass;
            }

            public boolean isHat() {
                return Hat;
            }

            public boolean isMask() {
                return Mask;
            }

            /**
             * Setters only write their field; nothing validates or recomputes related values, so a
             * bean built by hand can hold any combination.
             */
            public void setAge(int Age) {
                this.Age = Age;
            }

            public void setBeauty(int Beauty) {
                this.Beauty = Beauty;
            }

            public void setExpression(int Expression) {
                this.Expression = Expression;
            }

            public void setGender(int Gender) {
                this.Gender = Gender;
            }

            public void setGlass(boolean Glass) {
                this.Glass = Glass;
            }

            public void setHair(Hair Hair) {
                this.Hair = Hair;
            }

            public void setHat(boolean Hat) {
                this.Hat = Hat;
            }

            public void setMask(boolean Mask) {
                this.Mask = Mask;
            }

            public void setPitch(int Pitch) {
                this.Pitch = Pitch;
            }

            public void setRoll(int Roll) {
                this.Roll = Roll;
            }

            public void setYaw(int Yaw) {
                this.Yaw = Yaw;
            }

            /**
             * Bang, Color and Length are int codes copied from the reply; this class maps none of
             * them to names.
             */
            public static class Hair {

                @SerializedName("Bang")
                private int Bang;
                @SerializedName("Color")
                private int Color;
                @SerializedName("Length")
                private int Length;

                public int getBang() {
                    return Bang;
                }

                public int getColor() {
                    return Color;
                }

                public int getLength() {
                    return Length;
                }

                public void setBang(int Bang) {
                    this.Bang = Bang;
                }

                public void setColor(int Color) {
                    this.Color = Color;
                }

                public void setLength(int Length) {
                    this.Length = Length;
                }
            }
        }

        /**
         * Quality figures for one face. Completeness is nested and is null when absent, while the
         * three ints fall back to 0.
         */
        public static class FaceQualityInfo {

            @SerializedName("Brightness")
            private int Brightness;
            @SerializedName("Score")
            private int Score;
            @SerializedName("Sharpness")
            private int Sharpness;
            @SerializedName("Completeness")
            private Completeness Completeness;

            public int getBrightness() {
                return Brightness;
            }

            public Completeness getCompleteness() {
                return Completeness;
            }

            public int getScore() {
                return Score;
            }

            public int getSharpness() {
                return Sharpness;
            }

            public void setBrightness(int Brightness) {
                this.Brightness = Brightness;
            }

            public void setCompleteness(Completeness Completeness) {
                this.Completeness = Completeness;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public void setSharpness(int Sharpness) {
                this.Sharpness = Sharpness;
            }

            /**
             * Per-feature int values for one face, each 0 when its key is missing. No total is
             * computed here, so combining them is left to callers.
             */
            public static class Completeness {

                @SerializedName("Chin")
                private int Chin;
                @SerializedName("Cheek")
                private int Cheek;
                @SerializedName("Eye")
                private int Eye;
                @SerializedName("Nose")
                private int Nose;
                @SerializedName("Mouth")
                private int Mouth;
                @SerializedName("Eyebrow")
                private int Eyebrow;

                public int getCheek() {
                    return Cheek;
                }

                public int getChin() {
                    return Chin;
                }

                public int getEye() {
                    return Eye;
                }

                public int getEyebrow() {
                    return Eyebrow;
                }

                public int getMouth() {
                    return Mouth;
                }

                public int getNose() {
                    return Nose;
                }

                public void setCheek(int Cheek) {
                    this.Cheek = Cheek;
                }

                public void setChin(int Chin) {
                    this.Chin = Chin;
                }

                public void setEye(int Eye) {
                    this.Eye = Eye;
                }

                public void setEyebrow(int Eyebrow) {
                    this.Eyebrow = Eyebrow;
                }

                public void setMouth(int Mouth) {
                    this.Mouth = Mouth;
                }

                public void setNose(int Nose) {
                    this.Nose = Nose;
                }
            }
        }
    }
}
